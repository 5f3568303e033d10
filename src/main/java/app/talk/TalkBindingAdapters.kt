package app.talk

import android.os.SystemClock
import android.widget.Chronometer
import androidx.databinding.BindingAdapter
import com.obrora.uikit.wave.SoundWaveView

/**
 * Annotated binding adapters for XML property assignment through data binding.
 */
object TalkBindingAdapters {

    /**
     * Toggles sound wave animation based on [isAnimating].
     *
     * @param v The animated wave view.
     * @param isAnimating `true` to start animation, `false` to stop.
     */
    @JvmStatic
    @BindingAdapter("startAnim")
    fun setWaveAnimating(v: SoundWaveView, isAnimating: Boolean) {
        if (isAnimating) {
            v.startWaveAnimation()
        } else {
            // The animator set is paused while the wave and color animators are cancelled. Null
            // animators are skipped.
            v.animatorSet?.pause()
            v.waveAnimator?.cancel()
            v.colorAnimator?.cancel()
        }
    }

    /**
     * Toggles a [Chronometer] timer based on [isRunning].
     *
     * @param isRunning `true` to start from zero, `false` to stop.
     */
    @JvmStatic
    @BindingAdapter("startTimer")
    fun Chronometer.setTimerRunning(isRunning: Boolean) {
        if (isRunning) {
            // Resetting base to now makes the display restart from zero each time the binding
            // turns true.
            base = SystemClock.elapsedRealtime()
            start()
        } else {
            stop()
        }
    }

    /** The record views' call form of [setTimerRunning]. */
    @JvmStatic
    @JvmName("setTimerRunningOf")
    fun setTimerRunning(view: Chronometer, isRunning: Boolean) = view.setTimerRunning(isRunning)
}
