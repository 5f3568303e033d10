/*
 * Fills the weekday header from week_string_array, rotating the labels so the first column matches
 * the chosen week start.
 */
package com.obrora.uikit.calendar

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.obrora.uikit.R
import com.obrora.uikit.calendar.calendarview.WeekBar

class RSWeekBar(context: Context) : WeekBar(context) {

    public override fun updateWeekStart(startDay: Int) {
        val count = childCount
        for (i in 0 until count) {
            // Every child of the inflated rs_week_bar layout must be a TextView, or this cast
            // throws.
            val child = getChildAt(i) as TextView
            val weekArray = context.resources.getStringArray(R.array.week_string_array)
            val week: String
            // With startDay 2, child 0 gets entry 1 and child 6 wraps to entry 0. Any other value
            // except 1 shifts the other way, so child 0 gets entry 6.
            if (startDay == 1) {
                week = weekArray[i]
            } else if (startDay == 2) {
                week = weekArray[if (i == 6) 0 else i + 1]
            } else {
                week = weekArray[if (i == 0) 6 else i - 1]
            }
            child.text = week
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.rs_week_bar, this, true)
    }


}
