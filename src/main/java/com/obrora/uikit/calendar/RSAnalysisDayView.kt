/*
 * Wraps a CalendarView in a header of year and month labels, arrow buttons and a today link, and
 * reports each selected day to one callback. The arrows and the today link only ask the calendar
 * to scroll. The calendar's month-change listener then writes year and month back into the fields
 * and relabels the header, so the fields follow the visible page. Selections arrive in
 * onCalendarSelect, which copies the day into the fields and checks it against the calendar's
 * current date before calling the callback.
 */
package com.obrora.uikit.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import model.CalendarDay
import com.obrora.uikit.R
import com.obrora.uikit.calendar.calendarview.CalendarView
import java.util.Calendar
import util.ResourceUtils

class RSAnalysisDayView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs), CalendarView.OnCalendarSelectListener {


    /**
     * These start as today's date. Afterwards they follow the calendar's visible month and
     * selected day.
     */
    var year = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * The month is 1-based because Calendar.MONTH counts from 0; March gives 2 + 1 = 3, which
     * matches the months the calendar reports.
     */
    var month = Calendar.getInstance().get(Calendar.MONTH) + 1
    var day = Calendar.getInstance().get(Calendar.DATE)

    /**
     * With attachToRoot true, the layout is added to this FrameLayout and the call returns this
     * view, which is then searched for the child views.
     */
    private val rootView = LayoutInflater.from(context).inflate(R.layout.rs_calendar_day_view, this, true)
    val calendarView = rootView.findViewById<CalendarView>(R.id.calendar_view)

    private val yearText = rootView.findViewById<TextView>(R.id.year)
    private val monthText = rootView.findViewById<TextView>(R.id.month)

    /**
     * Stays null until setDayChangeCallback is called, and a selection made before then is not
     * reported.
     */
    private var dayChangeCallback: ((year: Int, month: Int, day: Int, isToday: Boolean) -> Unit)? = null

    init {
        val yearLeftIcon = rootView.findViewById<ImageView>(R.id.year_ic_left)
        val yearRightIcon = rootView.findViewById<ImageView>(R.id.year_ic_right)
        val monthLeftIcon = rootView.findViewById<ImageView>(R.id.month_ic_left)
        val monthRightIcon = rootView.findViewById<ImageView>(R.id.month_ic_right)
        val thisDayText = rootView.findViewById<TextView>(R.id.this_day)
        val overlayView = rootView.findViewById<View>(R.id.overlay_view)

        yearText.text = "" + year
        // month - 1 turns the 1-based month into an array index; January (1) reads index 0.
        val monthString = context.resources.getStringArray(R.array.month_string_array)[month - 1]
        monthText.text = monthString
        thisDayText.text = ResourceUtils.getString(R.string.uikit_today, null)

        calendarView.refresh()
        // This is the only place the header labels and the year and month fields change after
        // init.
        calendarView.setOnMonthChangeListener { year, month ->
            this.year = year
            this.month = month
            yearText.text = "" + year
            val mString = context.resources.getStringArray(R.array.month_string_array)[month - 1]
            monthText.text = mString
        }

        calendarView.setOnCalendarSelectListener(this)
        yearLeftIcon.setOnClickListener {
            // This only scrolls. The fields change when the listener above reports the new page,
            // and the year and month are read at click time, so repeated clicks step from the
            // latest page.
            calendarView.scrollToMonth(year - 1, month)
        }
        yearRightIcon.setOnClickListener {
            calendarView.scrollToMonth(year + 1, month)
        }
        monthLeftIcon.setOnClickListener {
            calendarView.scrollToMonth(year, month - 1)
        }
        monthRightIcon.setOnClickListener {
            calendarView.scrollToMonth(year, month + 1)
        }
        thisDayText.setOnClickListener {
            // Scrolls to today's date in the same 1-based month form.
            calendarView.scrollToDate(
                    Calendar.getInstance().get(Calendar.YEAR),
                    Calendar.getInstance().get(Calendar.MONTH) + 1,
                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            )
        }
        // Consumes clicks so they do not reach the views underneath
        overlayView.setOnClickListener {

        }
    }

    /**
     * Stores the chosen day in the fields and always invokes the callback, whether or not isClick
     * is set.
     */
    override fun onCalendarSelect(calendar: CalendarDay, isClick: Boolean) {
        calendar.run {
            this@RSAnalysisDayView.year = year
            this@RSAnalysisDayView.month = month
            this@RSAnalysisDayView.day = day
            // The day counts as today only when year, month and day all equal the calendar's
            // current date; a day in the same month with a different day number gives false.
            val isToday = calendarView.curYear == this@RSAnalysisDayView.year &&
                    calendarView.curMonth == this@RSAnalysisDayView.month &&
                    calendarView.curDay == this@RSAnalysisDayView.day
            dayChangeCallback?.invoke(year, month, day, isToday)
        }
    }

    /**
     * Out-of-range days are ignored, so the fields and the callback stay untouched.
     */
    override fun onCalendarOutOfRange(calendar: CalendarDay?) = Unit

    fun setDayChangeCallback(callback: (year: Int, month: Int, day: Int, isToday: Boolean) -> Unit) {
        dayChangeCallback = callback
    }

    companion object {
        private const val ZERO = 0
    }
}
