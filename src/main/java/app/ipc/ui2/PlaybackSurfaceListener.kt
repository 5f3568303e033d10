/*
 * Passes zoom and touch gestures from the playback surface to the player as mouse events. This
 * happens only while the fragment has a playback player that is playing.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPlaybackFragment
import com.module.videoplayer.RSSurfaceView
import app.playback.PlayFunctionManager

/***
 * 回放预览手势监听
 */
internal class PlaybackSurfaceListener(private val fragment: IpcPlaybackFragment) :
    RSSurfaceView.OnZoomListener {
    override fun onZoom(
        x: Float,
        y: Float,
        deltaDistance: Float,
        evenType: Int,
        view: RSSurfaceView
    ) {
        // Gestures that arrive while the player is null or stopped are dropped, not queued.
        // playHandle selects the player that receives the event.
        fragment.playbackPlayer?.let { holder ->
            if (holder.playing) {
                PlayFunctionManager.sendMouseEventDefault(
                    holder.playHandle,
                    x,
                    y,
                    deltaDistance,
                    evenType
                )
            }
        }
    }

}
