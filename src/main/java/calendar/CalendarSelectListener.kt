package calendar

import model.CalendarDay
import com.obrora.uikit.calendar.calendarview.CalendarView

class CalendarSelectListener(val owner: CalendarDialog) : CalendarView.OnCalendarSelectListener {
    override fun onCalendarRejected(calendar: CalendarDay?) {
    }

    override fun onCalendarSelect(calendar: CalendarDay, isClick: Boolean) {
        // The callback runs before any dismissal, so it fires even when the dialog closes.
        owner.selectedCallback.invoke(calendar.year, calendar.month, calendar.day, isClick)
        // This flag is read from the view's current selection, not from the passed day.
        if (owner.calendarView.selectedCalendar.closeOnSelect) {
            owner.dismissDialog()
        }
    }
}
