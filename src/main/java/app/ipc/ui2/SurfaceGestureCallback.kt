/*
 * Forwards zoom gestures on the preview surface to the player as default mouse events, addressed
 * by the current play handle.
 */
package app.ipc.ui2

import app.playback.PlayFunctionManager
import com.client.ipc.fragment.IpcPreviewFragment
import com.module.videoplayer.RSSurfaceView

class SurfaceGestureCallback(
    private val fragment: IpcPreviewFragment,
) : RSSurfaceView.OnZoomListener {

    override fun onZoom(s: Float, y: Float, s1: Float, s2: Int, view: RSSurfaceView) {
        // A play handle of 0 drops the gesture. previewPlayer must be non-null whenever zoom
        // events arrive, because both reads use !!.
        if (fragment.previewPlayer!!.playHandle == 0L) {
            return
        }
        PlayFunctionManager.sendMouseEventDefault(fragment.previewPlayer!!.playHandle, s, y, s1, s2)
    }
}
