/*
 * Implements the ValueAnimator update callback for a RecyclerView view holder; each frame update
 * leaves the view unchanged.
 */
package app.playback.callbacks

import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * 动画更新监听器
 */
class AnimationUpdateListener(
    holder: RecyclerView.ViewHolder  // 视图持有者
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
    }
}
