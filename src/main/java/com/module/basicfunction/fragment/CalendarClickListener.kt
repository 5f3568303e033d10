package com.module.basicfunction.fragment

import android.view.View

/**
 * The calendar button of the video line: opens the calendar dialog on the month last shown.
 */
class CalendarClickListener(val fragment: BaseVideoLineFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment._calendarDialog.dialog.show()
    }
}
