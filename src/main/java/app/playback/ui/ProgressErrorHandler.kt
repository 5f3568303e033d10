/*
 * Logs a failed progress refresh at error level under the fragment's tag, combining the prefix and
 * the throwable through ErrorTexts.withMessage.
 */
package app.playback.ui

import androidx.camera.camera2.internal.ErrorTexts
import com.module.nvr.playback.NvrPlaybackFragment
import com.tencent.mars.xlog.Log

class ProgressErrorHandler(private val xlogConstants: NvrPlaybackFragment) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Log.e(xlogConstants.tag, ErrorTexts.withMessage(throwable, StringBuilder("refresh progress error: ")))
    }
}
