package app.cytenia

import calendar.CalendarDialog

/** The dialog's calendar view, as the split click dispatcher names it. */
val CalendarDialog.mCalendarView get() = calendarView
