package calendar

import model.CalendarDay
import com.obrora.uikit.calendar.calendarview.CalendarView

class CalendarSelectListener(val owner: CalendarDialog) : CalendarView.OnCalendarSelectListener {
    override fun onCalendarOutOfRange(calendar: CalendarDay?) {
    }

    override fun onCalendarSelect(calendar: CalendarDay, isClick: Boolean) {
        // The callback runs before any dismissal, so it fires even when the dialog closes.
        owner.selectedCallback.invoke(calendar.year, calendar.month, calendar.day, isClick)
        // Only a tap closes the dialog; a date chosen from code leaves it open.
        if (isClick) {
            owner.dismissDialog()
        }
    }
}
