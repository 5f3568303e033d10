/*
 * On every animator frame, writes the animated Int to the wave view's bar offset and invalidates
 * the view so it redraws.
 */
package app.ipc.ui2

import android.animation.ValueAnimator
import com.obrora.uikit.wave.SoundWaveView

class SoundWaveAnimationListener(
    private val view: Any,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The view is held as Any and cast each frame, so it must be a SoundWaveView and the
        // animated value an Int.
        val waveView = view as SoundWaveView
        val offset = (animator.animatedValue as Int)
        waveView.barOffset = offset
        waveView.invalidate()
    }
}
