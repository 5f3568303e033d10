/*
 * On every animator frame, writes the animated Int to the wave view's color offset and invalidates
 * the view so it redraws.
 */
package app.ipc.ui2

import android.animation.ValueAnimator
import com.obrora.uikit.wave.SoundWaveView

class SoundWaveLevelListener(
    private val view: Any,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Both casts run per frame: the view must be a SoundWaveView and the animated value an
        // Int.
        val waveView = view as SoundWaveView
        val offset = (animator.animatedValue as Int)
        waveView.colorOffset = offset
        waveView.invalidate()
    }
}
