/*
 * Swaps two RSSurfaceViews between their parent containers, so the main video and the preview
 * change places. previewPlayer.exchangeSurface records which way round they are, and each swap
 * flips it. A swap detaches the player's callbacks from both holders and moves each surface into
 * the other's container at index 0 with the other's layout params. It then rebinds callbacks,
 * z-order, mute and touch handlers to match. When playHandle is nonzero, a full-screen state
 * refresh is posted afterwards.
 */
package app.video2

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import app.alert.state.BasePlayViewModel
import app.playback4.PreviewPlayer
import com.module.device.R
import com.module.videoplayer.RSSurfaceView

object PreviewSwapper {
    /**
     * swap previewPlayer & video surface to main screen
     */
    @SuppressLint("ClickableViewAccessibility")
    fun swapPreviewAndVideo(
        frontSurface: RSSurfaceView,
        backSurface: RSSurfaceView,
        previewPlayer: PreviewPlayer,
        playEntity: BasePlayViewModel,
        videoDispatchCallback: RSSurfaceView.TouchInterceptor,
        videoTouchCallback: RSSurfaceView.OnZoomListener,
        touchListener: View.OnTouchListener,
    ) {
        // Read before any view moves; it is used to check whether backSurface currently sits in
        // video_card2.
        val backParent = backSurface.parent as ViewGroup

        if (previewPlayer.exchangeSurface.not()) { // frontSurface moves into backSurface's container and takes the preview player
            previewPlayer.exchangeSurface = true
            playEntity.muted = true

            // Here the flag said unswapped, yet backSurface is outside video_card2. With the flag
            // already set true, the first recursive call takes the else branch, resets it and
            // swaps from this layout. The second call enters this branch again and re-checks
            // against the new layout. This call then returns without swapping itself.
            if (backParent.id != R.id.video_card2) {
                swapPreviewAndVideo(
                    frontSurface,
                    backSurface,
                    previewPlayer,
                    playEntity,
                    videoDispatchCallback,
                    videoTouchCallback,
                    touchListener
                )
                swapPreviewAndVideo(
                    frontSurface,
                    backSurface,
                    previewPlayer,
                    playEntity,
                    videoDispatchCallback,
                    videoTouchCallback,
                    touchListener
                )
                return
            }

            // Clearing both callbacks from both holders before re-adding stops a holder from
            // keeping a stale or doubled callback from the previous swap.
            frontSurface.holder.removeCallback(previewPlayer.secondSurfaceCallback)
            frontSurface.holder.removeCallback(previewPlayer)
            backSurface.holder.removeCallback(previewPlayer)
            backSurface.holder.removeCallback(previewPlayer.secondSurfaceCallback)

            // Parents and params are captured before removal, because removeView detaches the view
            // from its parent.
            val parent1 = frontSurface.parent as ViewGroup
            val parent2 = backSurface.parent as ViewGroup
            val params1 = frontSurface.layoutParams
            val params2 = backSurface.layoutParams

            parent1.removeView(frontSurface)
            parent2.removeView(backSurface)

            // The surface going to the main slot gets the player itself as its callback; the other
            // gets secondSurfaceCallback.
            frontSurface.holder.addCallback(previewPlayer)
            backSurface.holder.addCallback(previewPlayer.secondSurfaceCallback)

            // Set while both views are detached, so the new overlay order applies when they are
            // re-added.
            frontSurface.setZOrderMediaOverlay(true)
            backSurface.setZOrderMediaOverlay(false)

            // Index 0 puts each surface beneath its container's other children, such as overlays
            // drawn on top.
            parent2.addView(frontSurface, 0, params2)
            parent1.addView(backSurface, 0, params1)

            // Only the surface now in backSurface's old container intercepts touches; the other
            // takes the zoom listener and the plain touch listener.
            frontSurface.touchInterceptor = videoDispatchCallback
            backSurface.touchInterceptor = null
            frontSurface.zoomListener = null
            backSurface.zoomListener = videoTouchCallback
            frontSurface.setOnTouchListener(null)
            backSurface.setOnTouchListener(touchListener)
        } else { // backSurface moves into frontSurface's container and takes the preview player
            previewPlayer.exchangeSurface = false
            playEntity.muted = false

            // Mirror of the check above: the flag said swapped, but backSurface is in video_card2.
            // The two recursive calls run the swap in turn, and this call returns.
            if (backParent.id == R.id.video_card2) {
                swapPreviewAndVideo(
                    frontSurface,
                    backSurface,
                    previewPlayer,
                    playEntity,
                    videoDispatchCallback,
                    videoTouchCallback,
                    touchListener
                )
                swapPreviewAndVideo(
                    frontSurface,
                    backSurface,
                    previewPlayer,
                    playEntity,
                    videoDispatchCallback,
                    videoTouchCallback,
                    touchListener
                )
                return
            }

            frontSurface.holder.removeCallback(previewPlayer)
            frontSurface.holder.removeCallback(previewPlayer.secondSurfaceCallback)
            backSurface.holder.removeCallback(previewPlayer.secondSurfaceCallback)
            backSurface.holder.removeCallback(previewPlayer)

            // Roles are reversed from the first branch: backSurface goes into frontSurface's
            // container and the reverse. Callbacks, z-order and listeners are the mirror image.
            val parent1 = backSurface.parent as ViewGroup
            val parent2 = frontSurface.parent as ViewGroup
            val params1 = backSurface.layoutParams
            val params2 = frontSurface.layoutParams

            parent1.removeView(backSurface)
            parent2.removeView(frontSurface)

            frontSurface.holder.addCallback(previewPlayer.secondSurfaceCallback)
            backSurface.holder.addCallback(previewPlayer)

            frontSurface.setZOrderMediaOverlay(false)
            backSurface.setZOrderMediaOverlay(true)

            parent2.addView(backSurface, 0, params2)
            parent1.addView(frontSurface, 0, params1)

            frontSurface.touchInterceptor = null
            backSurface.touchInterceptor = videoDispatchCallback
            frontSurface.zoomListener = videoTouchCallback
            backSurface.zoomListener = null
            frontSurface.setOnTouchListener(touchListener)
            backSurface.setOnTouchListener(null)
        }
        // Reached after either branch, including the early returns' nested calls. post runs the
        // refresh on a later turn of the UI thread, after the views have been re-added.
        if (previewPlayer.playHandle != 0L) {
            frontSurface.post { previewPlayer.updateFullScreenState() }
        }
    }
}
