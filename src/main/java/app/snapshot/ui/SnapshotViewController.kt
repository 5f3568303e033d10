/*
 * Holds the state of one shown snapshot view: its binding, its running animator, the Y position
 * where a touch began, and the text handed to textCallback on a tap. dismiss tears the view down
 * at once. SnapshotTouchListener and SnapshotHideAnimatorListener read and clear these same fields
 * from outside.
 */
package app.snapshot.ui

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewPropertyAnimator
import com.module.base.databinding.LayoutSnapshotViewBinding
import com.module.base.snapshot.BaseSnapshotActivity
import snapshot.SnapshotHost

class SnapshotViewController(snapshotViewManager: BaseSnapshotActivity) {
    var binding: LayoutSnapshotViewBinding? = null
    /**
     * SnapshotTouchListener posts this runnable on the card after an upward swipe.
     */
    val dismissRunnable = androidx.camera.core.processing.SnapshotFadeOutRunnable(3, this)
    var animator: ViewPropertyAnimator? = null
    val manager: SnapshotHost = snapshotViewManager
    var pendingText: String? = null
    var textCallback: ((String) -> Unit)? = null
    var touchStartY: Float = 0f
    var defaultText: String = ""
    @SuppressLint("ClickableViewAccessibility")
    val touchListener = SnapshotTouchListener(0, this)

    /**
     * Cancels any running animator before hiding; unlike SnapshotHideAnimatorListener, it leaves
     * the animator field set.
     */
    fun dismiss() {
        val viewPropertyAnimator = this.animator
        if (viewPropertyAnimator != null) {
            viewPropertyAnimator.cancel()
        }
        val layoutSnapshotViewBinding = this.binding
        val panel: View? = if (layoutSnapshotViewBinding != null) layoutSnapshotViewBinding.root else null
        if (panel != null) {
            panel.setVisibility(View.GONE)
        }
        this.binding = null
        // The snapshot is detached even when no binding was held.
        this.manager.detachSnapshot()
    }
}
