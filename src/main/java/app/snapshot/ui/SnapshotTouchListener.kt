/*
 * Handles touches for one of two owners, chosen by kind. Kind 0 treats the owner as a
 * SnapshotViewController and turns a press and release into either a swipe-away or a tap. Any
 * other kind treats the owner as a LullabiesFragment and records while the view is held down. Both
 * branches return true, so every event is consumed and the view receives the whole gesture.
 */
package app.snapshot.ui

import android.view.MotionEvent
import android.view.View
import com.module.basicfunction.lullaby.LullabiesFragment

class SnapshotTouchListener(val kind: Int, val owner: Any) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                val controller = owner as SnapshotViewController
                val action = event.actionMasked
                // With actionMasked, 0 is ACTION_DOWN; the press position is stored there and
                // compared again on ACTION_UP.
                if (action != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        // The value is positive when the finger moved up. For example, a start of
                        // 300 and an end of 280 give 20, which is above 8 and counts as a swipe;
                        // an end of 295 gives 5 and counts as a tap.
                        val dy = controller.touchStartY - event.y
                        // An upward swipe hides the snapshot view, a tap opens it
                        if (dy > 8.0f) {
                            val binding = controller.binding
                            if (binding != null) {
                                val target = binding.card
                                val runnable = controller.dismissRunnable
                                // Removing the callback before posting it leaves at most one
                                // pending dismissRunnable on the card, even after repeated swipes.
                                target.removeCallbacks(runnable)
                                target.post(runnable)
                            }
                        } else {
                            // A tap hides the view at once, then passes pendingText to
                            // textCallback, or defaultText when nothing is pending.
                            controller.dismiss()
                            val pendingText = controller.pendingText
                            if (pendingText != null) {
                                controller.textCallback?.invoke(pendingText)
                            } else {
                                controller.textCallback?.invoke(controller.defaultText)
                            }
                        }
                    }
                } else {
                    controller.touchStartY = event.y
                }
                return true
            }
            else -> {
                val binding = owner as LullabiesFragment
                val action = event.action
                // Recording lasts from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; other actions are ignored.
                if (action != 0) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        binding.recordViewModel.stopRecording()
                    }
                } else {
                    binding.recordViewModel.startRecording()
                }
                return true
            }
        }
    }
}
