package androidx.camera.core.processing

import app.snapshot.ui.SnapshotHideAnimatorListener
import app.snapshot.ui.SnapshotViewController

/**
 * Posted task whose work is picked by [kind]. Kind 3 fades out the snapshot card of a
 * SnapshotViewController; the card is hidden and the controller reset when the fade stops.
 */
class SnapshotFadeOutRunnable(val kind: Int, val owner: Any) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                val controller = owner as SnapshotViewController
                // Nothing is shown any more, so there is nothing to fade.
                val binding = controller.binding ?: return
                val animator = binding.root.animate().alpha(0.0f)
                animator.duration = 200L
                animator.setListener(SnapshotHideAnimatorListener(binding, controller))
                controller.animator = animator
                animator.start()
            }
        }
    }
}
