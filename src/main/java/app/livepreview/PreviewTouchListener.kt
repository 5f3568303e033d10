/*
 * Calls the record toggle on the play entity stored in the touched view's tag whenever a finger
 * lifts, without consuming the event.
 */
package app.livepreview

import android.view.MotionEvent
import android.view.View
import app.alert.state.BasePlayViewModel
import com.module.device.R

class PreviewTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // The cast throws if the view carries no `BasePlayViewModel` tag.
            val playEntity = v.getTag(R.id.preview_player_id) as BasePlayViewModel
            playEntity.onRecordToggle()
        }
        return false
    }
}
