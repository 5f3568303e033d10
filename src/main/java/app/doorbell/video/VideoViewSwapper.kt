/*
 * Exchanges two surface views between their parent containers. Whichever view ends up in
 * card_video receives the player itself as its holder callback, media-overlay Z order and the
 * touch interceptor; the other view takes secondSurfaceCallback. The player's exchangeSurface flag
 * is flipped on each call, and when the pip view's parent does not match the flag, the call
 * recurses twice to realign.
 */
package app.doorbell.video

import android.view.ViewGroup
import android.widget.FrameLayout
import app.playback4.PreviewPlayer
import com.client.doorbell.R
import com.client.doorbell.live.DoorbellLiveFragment
import com.module.videoplayer.RSSurfaceView

object VideoViewSwapper {

    fun swapVideoViews(
        fullView: RSSurfaceView,
        pipView: RSSurfaceView,
        previewPlayer: PreviewPlayer,
        videoDispatchCallback: DoorbellLiveFragment.VideoDispatchCallback,
    ) {
        // Installs suppliers that always return false as the player's stop and auto-play
        // conditions, before any view is moved.
        previewPlayer.setStopCondition(FalseSupplierA)
        previewPlayer.setAutoPlayCondition(FalseSupplierB)

        val pipParent = pipView.parent as ViewGroup

        val parent0: FrameLayout
        val parent1: FrameLayout
        if (previewPlayer.exchangeSurface.not()) {
            previewPlayer.exchangeSurface = true
            if (pipParent.id != R.id.card_video) {
                // The flag is already flipped, so the first nested call takes the else branch,
                // whose own check passes and performs a swap. The second call then comes back here
                // with the views in their new parents.
                swapVideoViews(fullView, pipView, previewPlayer, videoDispatchCallback)
                swapVideoViews(fullView, pipView, previewPlayer, videoDispatchCallback)
                return
            }
            fullView.holder.removeCallback(previewPlayer.secondSurfaceCallback)
            pipView.holder.removeCallback(previewPlayer)
            parent0 = fullView.parent as FrameLayout
            parent1 = pipView.parent as FrameLayout
            val lp0 = fullView.layoutParams
            val lp1 = pipView.layoutParams
            parent0.removeView(fullView)
            parent1.removeView(pipView)
            pipView.touchInterceptor = null
            pipView.holder.addCallback(previewPlayer.secondSurfaceCallback)
            fullView.holder.addCallback(previewPlayer)
            // Z order is set while both views are detached, before addView attaches them again.
            // Each view is re-added at index 0, beneath the container's other children, and takes
            // the other view's layout params.
            fullView.setZOrderMediaOverlay(true)
            pipView.setZOrderMediaOverlay(false)

            parent1.addView(fullView, 0, lp1)
            parent0.addView(pipView, 0, lp0)
            fullView.touchInterceptor = videoDispatchCallback
        } else {

            previewPlayer.exchangeSurface = false
            if (pipParent.id == R.id.card_video) {
                swapVideoViews(fullView, pipView, previewPlayer, videoDispatchCallback)
                swapVideoViews(fullView, pipView, previewPlayer, videoDispatchCallback)
                return
            }

            pipView.holder.removeCallback(previewPlayer.secondSurfaceCallback)
            fullView.holder.removeCallback(previewPlayer)

            parent0 = pipView.parent as FrameLayout
            parent1 = fullView.parent as FrameLayout

            val lp0: ViewGroup.LayoutParams = pipView.layoutParams
            val lp1: ViewGroup.LayoutParams = fullView.layoutParams

            // 需要先移除
            parent0.removeView(pipView)
            parent1.removeView(fullView)
            fullView.touchInterceptor = null
            fullView.holder.addCallback(previewPlayer.secondSurfaceCallback)
            pipView.holder.addCallback(previewPlayer)
            pipView.setZOrderMediaOverlay(true)
            fullView.setZOrderMediaOverlay(false)

            parent1.addView(pipView, 0, lp1)
            parent0.addView(fullView, 0, lp0)
            pipView.touchInterceptor = videoDispatchCallback
        }
    }

}
