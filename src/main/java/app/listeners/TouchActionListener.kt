package app.listeners

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.alert.state.BasePlayViewModel
import com.module.device.R

/**
 * Touch listener of a video surface. Kind 1 (device list item): a tap shows or hides the
 * controls of the item tagged on the surface. Kind 0 leaves every touch to the surface's own
 * zoom handling. The touch is never consumed, so pinch zoom keeps working.
 */
class TouchActionListener(private val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (kind == 1 && event.action == MotionEvent.ACTION_UP) {
            (view.getTag(R.id.preview_item_id) as? BasePlayViewModel)?.onRecordToggle()
        }
        return false
    }
}
