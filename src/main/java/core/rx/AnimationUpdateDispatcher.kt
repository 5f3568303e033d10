/*
 * Animator update listener for a RecyclerView item that branches on the mode given at
 * construction, where mode 0 and every other mode run empty branches.
 */
package core.rx

import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView

class AnimationUpdateDispatcher(
    holder: RecyclerView.ViewHolder,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Neither mode uses the animated value.
        when (mode) {
            0 -> {
            }

            else -> {
            }
        }
    }
}
