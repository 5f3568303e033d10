/*
 * Closes the owner's dialog on every touch event and returns false, leaving the event unconsumed.
 */
package calendar

import android.view.MotionEvent
import android.view.View

class DismissOnTouchListener(val owner: CalendarDialog) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        owner.dismissDialog()
        return false
    }
}
