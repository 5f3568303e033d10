/*
 * Calls the play entity's record toggle each time a finger lifts, and returns false so the view's
 * own touch handling still runs.
 */
package app.livepreview

import android.view.MotionEvent
import android.view.View
import app.alert.state.BasePlayViewModel

class PlayEntityTouchListener (private val playEntity: BasePlayViewModel) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            playEntity.onRecordToggle()
        }
        return false
    }
}
