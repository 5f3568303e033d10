/*
 * Handles touches for one of two playback screens, chosen by kind, acting only when the finger
 * lifts. The IPC screen toggles its controls and schedules their auto-hide. The NVR multi-channel
 * screen flips controls visibility, closes the activity menu and resets its hide timer. Every
 * event is consumed by returning true, so the view's own onTouchEvent is not called.
 */
package app.ipc.ui2

import android.view.MotionEvent
import android.view.View
import com.client.ipc.fragment.IpcPlaybackFragment
import com.module.basicfunction.fragment.BasePlaybackFragment
import com.module.nvr.playback.multiChannel.NvrMulPlaybackFragment
import com.module.nvr.playback.multiChannel.NvrMulPlaybackViewModel

internal class PlaybackTouchListener(
    private val fragment: BasePlaybackFragment<*, *>,
    /** 0 = IpcPlaybackFragment, any other value = NvrMulPlaybackFragment */
    private val kind: Int,
) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                // IpcPlaybackFragment: tap toggles controls and schedules auto-hide
                if (event.action == MotionEvent.ACTION_UP) {
                    (fragment as IpcPlaybackFragment).toggleControls()
                    fragment.scheduleHideControls()
                }
            }
            else -> {
                // NvrMulPlaybackFragment: tap to show/hide controls
                if (event.action == MotionEvent.ACTION_UP) {
                    val nvr = (fragment as NvrMulPlaybackFragment)
                    // The timer is reset before showing only if the controls were explicitly
                    // hidden (false, not null). After the toggle it is reset again in every case.
                    val showing = (nvr.viewModel as NvrMulPlaybackViewModel).controlsVisible().value
                    if (showing == false) nvr.resetHideTimer()
                    (nvr.viewModel as NvrMulPlaybackViewModel).controlsVisible().value =
                        (nvr.viewModel as NvrMulPlaybackViewModel).controlsVisible().value != true
                    nvr.actViewModel.menuVisible().value = false
                    nvr.resetHideTimer()
                }
            }
        }
        return true
    }
}
