/*
 * Forwards zoom gestures on the video surface to PlayFunctionManager along with the player's
 * playHandle. Gestures are dropped when there is no player or it is not playing.
 */
package app.playback.ui

import com.module.nvr.playback.NvrPlaybackFragment
import com.module.videoplayer.RSSurfaceView
import app.playback.PlayFunctionManager

// 播放中时，将画面缩放手势转发给播放器
class SurfaceGestureCallback(
    private val fragment: NvrPlaybackFragment
) : RSSurfaceView.OnZoomListener {
    override fun onZoom(x: Float, y: Float, scale: Float, which: Int, surfaceView: RSSurfaceView) {
        val player = fragment.playbackPlayer ?: return
        if (player.playing) {
            PlayFunctionManager.sendMouseEventDefault(player.playHandle, x, y, scale, which)
        }
    }
}
