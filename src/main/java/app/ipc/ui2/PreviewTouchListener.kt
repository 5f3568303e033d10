/*
 * On each finger lift, flips the view model's picture flag and restarts the toolbar hide timer.
 */
package app.ipc.ui2

import android.view.MotionEvent
import android.view.View
import com.client.ipc.fragment.IpcPreviewFragment

class PreviewTouchListener(
    private val fragment: IpcPreviewFragment,
) : View.OnTouchListener {

    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_UP) {
            if (fragment.viewModel.picture.value == false) {
                fragment.resetHideToolbarTimer()
            }
            // False becomes true, while true or null becomes false. When it was false, the timer
            // was already reset above, so it resets twice.
            fragment.viewModel.picture.value = fragment.viewModel.picture.value != true
            fragment.resetHideToolbarTimer()
        }
        // The event is never consumed, so other handlers still receive it.
        return false
    }
}
