/*
 * Animator update listener whose callback does nothing; the holder argument is not kept.
 */
package core.rx

import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView

class EmptyAnimatorListener(holder: RecyclerView.ViewHolder) :
	ValueAnimator.AnimatorUpdateListener {
	override fun onAnimationUpdate(anim: ValueAnimator) {
	}
}
