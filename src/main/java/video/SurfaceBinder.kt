package video

import app.playback4.PreviewPlayer
import com.module.videoplayer.RSSurfaceView

/**
 * Wires the two surfaces of the doorbell video to one player when the player renders through its
 * own surface callback: the primary surface feeds the main picture, the secondary one the second.
 */
object SurfaceBinder {
    fun bind(primary: RSSurfaceView, secondary: RSSurfaceView, player: PreviewPlayer, interceptor: RSSurfaceView.TouchInterceptor) {
        player.surfaceHolderCallback = player.secondSurfaceCallback
        primary.holder.addCallback(player.secondSurfaceCallback)
        secondary.holder.addCallback(player)
        secondary.touchInterceptor = interceptor
    }
}
