/*
 * Completes hiding the snapshot view: the root is set to GONE, the host detaches the snapshot, and
 * the controller's binding and animator references are cleared.
 */
package app.snapshot.ui

import android.view.View
import android.animation.Animator
import com.module.base.databinding.LayoutSnapshotViewBinding

class SnapshotHideAnimatorListener(
    val binding: LayoutSnapshotViewBinding,
    val controller: SnapshotViewController
) : Animator.AnimatorListener {
    /**
     * A cancelled hide runs the same teardown as a finished one, so the controller ends up cleared
     * either way.
     */
    override fun onAnimationCancel(animator: Animator) {
        binding.root.setVisibility(View.GONE)
        controller.manager.detachSnapshot()
        controller.binding = null
        controller.animator = null
    }

    override fun onAnimationEnd(animator: Animator) {
        binding.root.setVisibility(View.GONE)
        controller.manager.detachSnapshot()
        controller.binding = null
        controller.animator = null
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
