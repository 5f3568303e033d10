/*
 * Toggles the playback controls and restarts their hide timer on each finger lift. Returning true
 * consumes every event, so the view keeps receiving the gesture through to ACTION_UP.
 */
package app.playback.ui

import android.view.MotionEvent
import android.view.View
import com.module.nvr.playback.NvrPlaybackFragment

// 回放界面的触摸事件处理器：手指抬起时显隐控件
class PlaybackTouchListener(
    private val fragment: NvrPlaybackFragment
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            fragment.toggleControls()
            fragment.scheduleHideControl()
        }
        return true
    }
}
