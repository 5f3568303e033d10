/*
 * Removes an overlay item's image view from the manager's container once its animation ends, and
 * does nothing on cancel, repeat or start.
 */
package app.snapshot.ui

import android.animation.Animator

class OverlayRemoveListener(
    val manager: SnapshotOverlayManager,
    val item: SnapshotOverlayManager.SnapshotOverlayItem
) : Animator.AnimatorListener {
    /**
     * The container is read with a non-null assertion, so it must be assigned before the animation
     * ends or this throws.
     */
    override fun onAnimationEnd(animator: Animator) {
        (manager.container!!).removeView(item.imageView)
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
