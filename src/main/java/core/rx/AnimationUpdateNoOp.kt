/*
 * Animator update listener built from a RecyclerView view holder that does nothing on each frame
 * update it receives.
 */
package core.rx

import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView

class AnimationUpdateNoOp(
    holder: RecyclerView.ViewHolder
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // no-op
    }

}
