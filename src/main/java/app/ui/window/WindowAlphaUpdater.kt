/*
 * Fades the activity window by copying each animated Float into the layout params and reapplying
 * them to the window.
 */
package app.ui.window

import android.animation.ValueAnimator
import android.app.Activity
import android.view.WindowManager

class WindowAlphaUpdater(
    private val params: WindowManager.LayoutParams,
    private val activity: Activity
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val alpha = animation.animatedValue as Float
        // Skips the window attribute write when the value is unchanged.
        if (alpha == this.params.alpha) return
        this.params.alpha = alpha
        activity.window.attributes = this.params
    }
}
