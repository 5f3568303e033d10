/*
 * Wraps a CalendarView in a header of year and month labels and arrows, and reports each selected
 * date range as six numbers through one callback. Navigation works as in the day view: the arrows
 * and the this-week link only scroll, and the month-change listener writes year and month back
 * into the fields. updateWeekRange works out the Monday-to-Sunday week that holds today and, in
 * select mode 2, sets it as the calendar's range. Ranges the user picks arrive in
 * onCalendarRangeSelect, which stores the start and passes both ends on.
 */
package com.obrora.uikit.calendar

import android.content.Context
import android.graphics.Paint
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
import com.blankj.utilcode.util.TimeUtils
import util.ResourceUtils

class RSAnalysisWeekView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), CalendarView.OnCalendarRangeSelectListener {

    /**
     * Holds the start of the last range reported by the calendar; updateWeekRange resets it to
     * null.
     */
    private var selectedStart: CalendarDay? = null

    var year = Calendar.getInstance().get(Calendar.YEAR)
    var month = Calendar.getInstance().get(Calendar.MONTH) + 1
    val day = Calendar.getInstance().get(Calendar.DATE)
    /**
     * Used by updateWeekRange as the day a week begins.
     */
    private val weekStartDay = Calendar.MONDAY

    /**
     * Formatting as yyyy-MM-dd lets updateWeekRange split a date into year, month and day numbers.
     */
    private val dateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd")
    private val rootView = LayoutInflater.from(context).inflate(R.layout.rs_calendar_week_view, this, true)
    val calendarView = rootView.findViewById<CalendarView>(R.id.calendar_view)

    val yearText = rootView.findViewById<TextView>(R.id.year)
    val monthText = rootView.findViewById<TextView>(R.id.month)

    private var weekRangeCallback: ((
      startYear: Int,
      startMonth: Int,
      startDay: Int,
      endYear: Int,
      endMonth: Int,
      endDay: Int
    ) -> Unit)? = null

    init {
        val dayDateFormat = TimeUtils.getSafeDateFormat("MM.dd")
        val yearLeftIcon = rootView.findViewById<ImageView>(R.id.year_ic_left)
        val yearRightIcon = rootView.findViewById<ImageView>(R.id.year_ic_right)
        val monthLeftIcon = rootView.findViewById<ImageView>(R.id.month_ic_left)
        val monthRightIcon = rootView.findViewById<ImageView>(R.id.month_ic_right)
        val thisWeekText = rootView.findViewById<TextView>(R.id.this_week)
        val overlayView = rootView.findViewById<View>(R.id.overlay_view)

        yearText.text = "" + year
        val monthString = context.resources.getStringArray(R.array.month_string_array)[month - 1]
        monthText.text = monthString
        thisWeekText.text = ResourceUtils.getString(R.string.uikit_this_week, null)
        // Adds the underline flag and keeps the TextView's existing paint flags.
        thisWeekText.paintFlags = thisWeekText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Called before any listener is attached, so the first range is set while the listeners
        // below are not yet registered.
        updateWeekRange()
        // year and month here are the lambda parameters and shadow the fields, which this listener
        // copies into the fields before updating the labels.
        calendarView.setOnMonthChangeListener { year, month ->
            this@RSAnalysisWeekView.year = year
            this@RSAnalysisWeekView.month = month
            val yearString = "" + year
            // month - 1 turns the 1-based month into an index into the month names.
            val monthString = context.resources.getStringArray(R.array.month_string_array)[month - 1]
            yearText.text = yearString
            monthText.text = monthString
        }
        yearLeftIcon.setOnClickListener {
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
        thisWeekText.setOnClickListener {
            calendarView.scrollToDate(
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH) + 1,
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            )
        }
        // Consumes clicks so they do not reach the views underneath
        overlayView.setOnClickListener {

        }
        // The range listener is registered last, after the first updateWeekRange call.
        calendarView.setOnCalendarRangeSelectListener(this)
    }

    /**
     * Passes the start and end exactly as the calendar gives them; the end may fall in a different
     * month or year.
     */
    override fun onCalendarRangeSelect(startCalendar: CalendarDay, endCalendar: CalendarDay) {
        selectedStart = startCalendar

        weekRangeCallback?.invoke(
            startCalendar.year,
            startCalendar.month,
            startCalendar.day,
            endCalendar.year,
            endCalendar.month,
            endCalendar.day
        )
    }

    /**
     * Works out the week that holds today and, only in select mode 2, hands it to the calendar. It
     * never calls weekRangeCallback itself.
     */
    fun updateWeekRange() {
        selectedStart = null
        val calendar1 = Calendar.getInstance()
        selectedStart?.let {
            calendar1.set(it.year, it.month - 1, it.day)
        }

        calendar1.add(Calendar.WEEK_OF_MONTH, 0)

        // Step back to the first day of the week
        while (calendar1.get(Calendar.DAY_OF_WEEK) != weekStartDay) {
            calendar1.add(Calendar.DATE, -1)
        }
        val calendar2 = calendar1.clone() as Calendar
        // Adds 6 days to a Monday, which gives the Sunday that ends the same week.
        calendar2.add(Calendar.DATE, 6)

        val startDate = calendar1.time
        val endDate = calendar2.time

        // Splitting the formatted date gives year, 1-based month and day. "-03-09" gives 3 and 9
        // because toInt drops the leading zero.
        val startTimeList = dateFormat.format(startDate).split("-")
        val startYear = startTimeList[0].toInt()
        val startMonth = startTimeList[1].toInt()
        val startDay = startTimeList[2].toInt()
        val endTimeList = dateFormat.format(endDate).split("-")
        val endYear = endTimeList[0].toInt()
        val endMonth = endTimeList[1].toInt()
        val endDay = endTimeList[2].toInt()

        // In any other select mode the values worked out above are dropped and the calendar is
        // left as it is.
        if (calendarView.config.selectMode == 2) {
            val start = CalendarDay()
            start.year = startYear
            start.month = startMonth
            start.day = startDay

            val end = CalendarDay()
            end.year = endYear
            end.month = endMonth
            end.day = endDay

            calendarView.setSelectRange(start, end)
        }
    }

    fun setWeekRangeChangeCallback(callback: (
        startYear: Int,
        startMonth: Int,
        startDay: Int,
        endYear: Int,
        endMonth: Int,
        endDay: Int) -> Unit) {
        weekRangeCallback = callback
    }

    /**
     * Dates out of range and the start or cancel of a range selection are all ignored.
     */
    override fun onCalendarSelectOutOfRange(calendar: CalendarDay) = Unit

    override fun onRangeSelectStart() = Unit

    override fun onRangeSelectCancel() = Unit

    companion object {
        private const val ZERO = 0
    }
}
