package calendardialog

import android.view.View
import calendar.CalendarDialog
import com.obrora.uikit.R
import com.obrora.uikit.calendar.calendarview.CalendarView

/** The arrows page the calendar; a month outside 1..12 rolls into the next or previous year. */
class PrevYearClickListener(private val owner: CalendarDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.calendarView.scrollToMonth(owner.currentYear - 1, owner.shownMonth)
    }
}

class NextYearClickListener(private val owner: CalendarDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.calendarView.scrollToMonth(owner.currentYear + 1, owner.shownMonth)
    }
}

class PrevMonthClickListener(private val owner: CalendarDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.calendarView.scrollToMonth(owner.currentYear, owner.shownMonth - 1)
    }
}

class NextMonthClickListener(private val owner: CalendarDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.calendarView.scrollToMonth(owner.currentYear, owner.shownMonth + 1)
    }
}

/** Keeps the year and month titles on the shown page, then tells the dialog's owner. */
class CalendarMonthChangeListener(private val owner: CalendarDialog) : CalendarView.OnMonthChangeListener {
    override fun onMonthChange(year: Int, month: Int) {
        owner.currentYear = year
        owner.shownMonth = month
        owner.titleView.text = "" + year
        owner.subtitleView.text = owner.context.resources.getStringArray(R.array.month_string_array)[month - 1]
        owner.monthChangeCallback(year, month)
    }
}
