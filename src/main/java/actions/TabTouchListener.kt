package actions

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.client.ipc.IpcActivity

/**
 * Keeps the tabs from switching while a recording runs: every touch on a tab is consumed then.
 */
class TabTouchListener(private val activity: IpcActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return activity.viewModel.playerState.value?.fullscreen?.value == true
    }
}
