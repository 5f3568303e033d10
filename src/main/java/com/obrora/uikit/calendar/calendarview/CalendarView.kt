/*
 * The shown month, the single selection, the week range and the marked days live in this view;
 * every change calls refresh, which rebuilds the page's day list from that state. Each CalendarDay
 * is built fresh by day(), which sets its scheme and selected flags by comparing "yyyyMMdd" keys.
 * A tap on the page comes back through onDayClicked to select, which updates the state, refreshes
 * and then tells the listener. In week mode the page shows one week instead of the month grid.
 */
package com.obrora.uikit.calendar.calendarview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.blankj.utilcode.util.SizeUtils
import com.obrora.uikit.R
import model.CalendarDay
import java.util.Calendar

/**
 * A one-month calendar: an optional weekday bar over one page, both made from the class names in
 * the layout attributes (month_view or week_view, week_bar_view). select_mode 0 picks one day; 2
 * picks the whole week (starting on week_start_with) around the tapped day. Months are 1..12.
 */
class CalendarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    class Config(val selectMode: Int, val weekStart: Int)

    fun interface OnMonthChangeListener {
        fun onMonthChange(year: Int, month: Int)
    }

    interface OnCalendarSelectListener {
        fun onCalendarOutOfRange(calendar: CalendarDay?)

        fun onCalendarSelect(calendar: CalendarDay, isClick: Boolean)
    }

    interface OnCalendarRangeSelectListener {
        fun onCalendarSelectOutOfRange(calendar: CalendarDay)

        fun onRangeSelectStart()

        fun onRangeSelectCancel()

        fun onCalendarRangeSelect(startCalendar: CalendarDay, endCalendar: CalendarDay)
    }

    val config: Config
    private val page: BaseView
    private val weekMode: Boolean
    /**
     * Starts on the current month.
     */
    private var shownYear = curYear
    private var shownMonth = curMonth
    /**
     * The key of the day picked in single mode; null until one is picked.
     */
    private var selectedKey: String? = null
    /**
     * Inclusive week bounds for mode 2; they are always set together, so rangeEnd is set whenever
     * rangeStart is.
     */
    private var rangeStart: String? = null
    private var rangeEnd: String? = null
    /**
     * Kept as a copy in setSchemeDate, so later edits to the caller's map show only after another
     * setSchemeDate.
     */
    private var schemes: Map<String, CalendarDay> = emptyMap()
    private var monthChangeListener: OnMonthChangeListener? = null
    private var selectListener: OnCalendarSelectListener? = null
    private var rangeSelectListener: OnCalendarRangeSelectListener? = null

    val curYear: Int get() = Calendar.getInstance().get(Calendar.YEAR)
    val curMonth: Int get() = Calendar.getInstance().get(Calendar.MONTH) + 1
    val curDay: Int get() = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

    init {
        orientation = VERTICAL
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CalendarView)
        // Defaults are mode 0 and week start 1, which is Calendar.SUNDAY.
        config = Config(ta.getInt(R.styleable.CalendarView_select_mode, 0), ta.getInt(R.styleable.CalendarView_week_start_with, 1))
        val weekBarClass = ta.getString(R.styleable.CalendarView_week_bar_view)
        val weekViewClass = ta.getString(R.styleable.CalendarView_week_view)
        // week_view wins over month_view; without week_view, month_view must be set or the !!
        // below throws.
        weekMode = weekViewClass != null
        // create loads the class by name, so it needs a public constructor taking a Context and
        // must extend BaseView.
        page = create(weekViewClass ?: ta.getString(R.styleable.CalendarView_month_view)!!) as BaseView
        // Rows default to 46 dp high.
        page.setCellHeight(ta.getDimensionPixelSize(R.styleable.CalendarView_calendar_height, SizeUtils.dp2px(46f)))
        ta.recycle()
        if (weekBarClass != null) {
            val weekBar = create(weekBarClass) as WeekBar
            addView(weekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            weekBar.updateWeekStart(config.weekStart)
        }
        addView(page, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        page.onDayClick = { onDayClicked(it) }
        // Fills the page once, on the current month.
        refresh()
    }

    private fun create(className: String): Any =
        Class.forName(className).getConstructor(Context::class.java).newInstance(context)

    fun setOnMonthChangeListener(listener: OnMonthChangeListener) {
        monthChangeListener = listener
    }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener) {
        selectListener = listener
    }

    fun setOnCalendarRangeSelectListener(listener: OnCalendarRangeSelectListener) {
        rangeSelectListener = listener
    }

    /**
     * Marks the days whose keys ("yyyyMMdd", see CalendarDay.toString) are in the map.
     */
    fun setSchemeDate(map: Map<String, CalendarDay>) {
        schemes = HashMap(map)
        refresh()
    }

    /**
     * Shows the range as selected; no listener is told.
     */
    fun setSelectRange(start: CalendarDay, end: CalendarDay) {
        rangeStart = start.toString()
        rangeEnd = end.toString()
        refresh()
    }

    /**
     * A month outside 1..12 rolls into the year before or after: (2024, 0) shows December 2023.
     */
    fun scrollToMonth(year: Int, month: Int) {
        val c = Calendar.getInstance()
        c.clear()
        // clear drops the time fields first; the lenient Calendar then rolls month 0 back to
        // December of the previous year.
        c.set(year, month - 1, 1)
        shownYear = c.get(Calendar.YEAR)
        shownMonth = c.get(Calendar.MONTH) + 1
        refresh()
        // The listener is told even when the month did not change.
        monthChangeListener?.onMonthChange(shownYear, shownMonth)
    }

    /**
     * Shows the day's month and selects the day as a tap would, reported with isClick false.
     */
    fun scrollToDate(year: Int, month: Int, day: Int) {
        scrollToMonth(year, month)
        select(day(year, month, day), false)
    }

    /** Shows and selects today. */
    fun scrollToCurrent() = scrollToDate(curYear, curMonth, curDay)

    /** The same as [scrollToDate]. */
    fun showDate(year: Int, month: Int, day: Int) = scrollToDate(year, month, day)

    fun refresh() {
        // Recomputed on each refresh, so the today mark follows the date.
        page.todayKey = day(curYear, curMonth, curDay).toString()
        // Week mode shows the selected day's week if that day is in the shown month, otherwise the
        // week holding the 1st.
        page.days = if (weekMode) weekOf(selectedKey?.let { parse(it) }?.takeIf { it.year == shownYear && it.month == shownMonth } ?: day(shownYear, shownMonth, 1)) else monthDays()
        page.requestLayout()
        page.invalidate()
    }

    private fun onDayClicked(day: CalendarDay) {
        select(day, true)
    }

    private fun select(day: CalendarDay, isClick: Boolean) {
        // Any mode other than 2 selects a single day.
        if (config.selectMode == 2) {
            val week = weekOf(day)
            rangeStart = week.first().toString()
            rangeEnd = week.last().toString()
            refresh()
            // Only the range listener hears about a week; the shown month and selectedKey stay as
            // they were.
            rangeSelectListener?.onCalendarRangeSelect(week.first(), week.last())
        } else {
            selectedKey = day.toString()
            // Selecting moves the page to the day's month.
            shownYear = day.year
            shownMonth = day.month
            refresh()
            selectListener?.onCalendarSelect(day, isClick)
        }
    }

    /**
     * The month's days in rows of seven, with empty cells before the 1st so it falls under its
     * weekday.
     */
    private fun monthDays(): List<CalendarDay?> {
        val c = Calendar.getInstance()
        c.clear()
        c.set(shownYear, shownMonth - 1, 1)
        // Blank cells before the 1st: March 2024 starts on a Friday (6), giving (6 - 1 + 7) % 7 =
        // 5 blanks with a Sunday start and 4 with a Monday start.
        val blanks = (c.get(Calendar.DAY_OF_WEEK) - config.weekStart + 7) % 7
        val count = c.getActualMaximum(Calendar.DAY_OF_MONTH)
        // 5 blanks plus 31 days is 36 cells, which BaseView measures as 6 rows.
        return List(blanks) { null } + (1..count).map { day(shownYear, shownMonth, it) }
    }

    /**
     * The seven days from the week start on or before the given day.
     */
    private fun weekOf(day: CalendarDay): List<CalendarDay> {
        val c = Calendar.getInstance()
        c.clear()
        c.set(day.year, day.month - 1, day.day)
        // Steps back to the week start: a Wednesday (4) with a Monday start (2) goes back (4 - 2 +
        // 7) % 7 = 2 days.
        c.add(Calendar.DATE, -((c.get(Calendar.DAY_OF_WEEK) - config.weekStart + 7) % 7))
        return List(7) {
            val d = day(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH))
            // Calendar carries each step over month and year ends, so a week can span two months.
            c.add(Calendar.DATE, 1)
            d
        }
    }

    /**
     * Reads a key as four year digits, two month digits and the rest as the day.
     */
    private fun parse(key: String) = day(key.substring(0, 4).toInt(), key.substring(4, 6).toInt(), key.substring(6).toInt())

    private fun day(year: Int, month: Int, dayOfMonth: Int) = CalendarDay().apply {
        this.year = year
        this.month = month
        this.day = dayOfMonth
        lunar = dayOfMonth.toString()
        val key = toString()
        hasScheme = schemes.containsKey(key)
        isSelected = if (config.selectMode == 2) {
            // Fixed-width keys sort like dates as strings, so "20240304" falls between "20240303"
            // and "20240309".
            rangeStart != null && key >= rangeStart!! && key <= rangeEnd!!
        } else {
            key == selectedKey
        }
    }
}
