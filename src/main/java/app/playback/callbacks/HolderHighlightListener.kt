package app.playback.callbacks

import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView

/** Paints a dragged menu row's background with the animated colour (ARGB int). */
class HolderHighlightListener(private val holder: RecyclerView.ViewHolder) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        holder.itemView.setBackgroundColor(animation.animatedValue as Int)
    }
}
