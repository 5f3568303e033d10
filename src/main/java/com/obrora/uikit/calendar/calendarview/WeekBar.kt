package com.obrora.uikit.calendar.calendarview

import android.content.Context
import android.widget.LinearLayout

/**
 * The row of weekday names above a CalendarView's page. startDay is 1 for weeks starting on
 * Sunday and 2 for Monday.
 */
open class WeekBar(context: Context) : LinearLayout(context) {
    open fun updateWeekStart(startDay: Int) {
    }
}
