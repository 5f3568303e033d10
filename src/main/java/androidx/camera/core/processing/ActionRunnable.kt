/*
 * Wraps one small UI action in a Runnable so it can be posted and run later. The opcode given at
 * construction picks the action and the type the receiver is cast to, and each call to run
 * performs that action once.
 */
package androidx.camera.core.processing

import android.view.ViewPropertyAnimator
import com.module.device.devicelist.adapter.VideoPagerAdapter
import com.obrora.uikit.edittext.CustomEditLayout
import app.alert.state.BasePlayViewModel
import app.snapshot.ui.SnapshotHideAnimatorListener
import app.snapshot.ui.SnapshotViewController
import app.talk.BaseTalk

/**
 * Both fields are fixed at construction, so a posted instance always repeats the same action. A
 * receiver of the wrong type for its opcode throws ClassCastException in run.
 */
class ActionRunnable(val opcode: Int, val receiver: Any) : Runnable {
    /**
     * Opcode 7 and any value other than 3..6 go to the else branch, which expects a
     * CustomEditLayout.
     */
    override fun run() {
        when (opcode) {
            3 -> {
                val controller = receiver as SnapshotViewController
                val binding = controller.binding
                if (binding != null) {
                    val animator: ViewPropertyAnimator = binding.root.animate().translationY(-300f)
                    // With no binding nothing is animated. Otherwise the root slides up 300 pixels
                    // over 300 ms, and the animator is stored on the controller before it starts.
                    controller.animator = animator
                    animator.setDuration(300L)
                    animator.setListener(SnapshotHideAnimatorListener(binding, controller))
                    animator.start()
                }
            }
            4 -> (receiver as BaseTalk).start()
            5 -> {
                val adapter = receiver as VideoPagerAdapter
                val item = adapter.currentItem
                // Playback starts only while scrollState is 0 and the item may start once visible.
                if (item != null && adapter.scrollState == 0) {
                    if (item.startOnVisible) {
                        item.startPlay()
                    }
                }
            }
            6 -> (receiver as BasePlayViewModel).hideLoading()
            else -> {
                val layout = receiver as CustomEditLayout
                layout.updatePopupHeight()
                layout.popupWindow.show()
            }
        }
    }
}
