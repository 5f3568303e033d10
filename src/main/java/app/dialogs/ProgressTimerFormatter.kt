/*
 * Returns remaining whole seconds as "Ns", e.g. 30 and 12.4 give "17s".
 */
package app.dialogs

import com.obrora.uikit.progress.CircleProgress

class ProgressTimerFormatter(private val progress: CircleProgress) : (Number, Number) -> String {

        override fun invoke(duration: Number, current: Number): String {
            val duration = duration.toFloat()
            val current = current.toFloat()
            // Every call also resets the circular progress to zero.
            progress.setValue(0.0f)
            return String.format("%ds", (duration - current).toInt())
        }
    }
