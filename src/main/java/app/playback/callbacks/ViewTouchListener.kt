package app.playback.callbacks

import android.view.MotionEvent
import android.view.View
import com.module.device.R
import app.alert.state.BasePlayViewModel
import app.playback4.PlayerRegistry

/**
 * Type 0 and unknown types consume the touch. Types 1 and 2 return false so normal handling still
 * runs.
 */
class ViewTouchListener(private val type: Int) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when(type) {
            0 -> {
                true
            }
            1 -> {
                PlayerRegistry.previewPlayer?.setDefaultConditions()
                // The shared player is reset to its defaults before it is cleared.
                PlayerRegistry.previewPlayer = null
                false
            }
            2 -> {
                // Action 1 is MotionEvent.ACTION_UP, so recording toggles once per gesture, on
                // release. The view tag must be a BasePlayViewModel, or the cast throws.
                if (event.action == MotionEvent.ACTION_UP) {
                    val entity = view.getTag(R.id.preview_item_id) as BasePlayViewModel
                    entity.onRecordToggle()
                }
                false
            }
            else -> true
        }
    }
}
