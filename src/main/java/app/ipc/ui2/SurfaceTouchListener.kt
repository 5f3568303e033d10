/*
 * Handles single-finger touches on the playback surface while it is not scaling. A finger lift
 * toggles the controls and schedules their hide. Each such event also goes to the seek bar while
 * the player is visible. Returning false lets the view keep handling the event.
 */
package app.ipc.ui2

import android.view.MotionEvent
import android.view.View
import app.device.state2.PlayerState
import host.PlayerHost
import com.client.ipc.fragment.IpcPlaybackFragment
import com.module.videoplayer.RSSurfaceView

internal class SurfaceTouchListener(
    private val surfaceView: RSSurfaceView,
    private val fragment: IpcPlaybackFragment,
) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event!!.pointerCount == 1 && !surfaceView.isScaling) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                fragment.toggleControls()
                fragment.scheduleHideControls()
            }
            // A null visible value throws here through the !!.
            if ((PlayerHost.getPlayer(fragment) as PlayerState).visible.value!!) {
                fragment.seekBar.handleTouch(event)
            }
        }
        return false
    }
}
