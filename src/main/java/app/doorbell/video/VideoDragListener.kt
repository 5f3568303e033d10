/*
 * Drags a view within its parent. ACTION_DOWN records the touch point in the shared TouchState,
 * each ACTION_MOVE shifts the view by the finger's distance from that point and clamps it to the
 * parent's bounds, and ACTION_UP runs the onActionUp callback.
 */
package app.doorbell.video

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class VideoDragListener(
    private val canMoveCheck: () -> Boolean,
    private val owner: TouchState,
    private val onActionUp: () -> Unit,
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val eventX = event.x
        val eventY = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                owner.rawX = event.rawX
                owner.rawY = event.rawY
                owner.localX = event.x
                owner.localY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                val parent = v.parent as ViewGroup
                // Because the view itself moves, event.x stays relative to the view's new
                // position, so the DOWN point remains the anchor. Adding 0.5 before toInt turns,
                // for example, a 12.6px delta into 13.
                owner.offsetX = (eventX - owner.localX + 0.5f).toInt()
                owner.offsetY = (eventY - owner.localY + 0.5f).toInt()

                // Keep the view inside its parent
                if (v.left + owner.offsetX <= 0) {
                    // For example, left 10 with offset -30 becomes offset -10, so the view lands
                    // at left 0.
                    owner.offsetX = -v.left
                }
                if (v.left + owner.offsetX >= parent.width - v.width) {
                    // For example, parent 1080, view 300 wide, left 700 and offset 100 give 800 >=
                    // 780, so the offset becomes 80.
                    owner.offsetX = parent.width - v.width - v.left
                }
                if (v.top + owner.offsetY <= 0) {
                    owner.offsetY = -v.top
                }
                if (v.top + owner.offsetY >= parent.height - v.height) {
                    owner.offsetY = parent.height - v.height - v.top
                }
                v.offsetLeftAndRight(owner.offsetX)
                v.offsetTopAndBottom(owner.offsetY)
                val lp = v.layoutParams as FrameLayout.LayoutParams
                lp.leftMargin = v.left
                lp.topMargin = v.top
                // Gravity 0 makes FrameLayout place the child from its left and top margins,
                // overriding the END|BOTTOM that layoutCard sets, so the next layout pass keeps
                // the dragged position.
                lp.gravity = 0
            }

            MotionEvent.ACTION_UP -> {
                if (canMoveCheck.invoke()) {
                    val moveX = event.rawX
                    val moveY = event.rawY
                    val distanceX = moveX - owner.rawX
                    val absX = Math.abs(distanceX)
                    val distanceY = moveY - owner.rawY
                    val absY = Math.abs(distanceY)
                }
                // Runs on every ACTION_UP, whatever canMoveCheck returns.
                onActionUp.invoke()
            }

        }
        // A false return leaves the event to the view's own handling; if nothing consumes
        // ACTION_DOWN, the rest of that gesture does not reach this listener.
        return canMoveCheck.invoke()
    }

}
