/*
 * Logs a failure from fetching channels at error level under the fragment's log tag, with the text
 * built from a "getChannels error: " prefix and the throwable through ErrorTexts.withMessage.
 */
package app.playback.ui

import androidx.camera.camera2.internal.ErrorTexts
import com.module.nvr.playback.NvrVideoLineFragment
import com.tencent.mars.xlog.Log

class ChannelsErrorHandler(private val xlogConstants: NvrVideoLineFragment) :
    (Throwable) -> Unit {
    override fun invoke(rsaPBESchemeVersion: Throwable) {
        Log.e(
                xlogConstants.logTag,
                ErrorTexts.withMessage(rsaPBESchemeVersion, StringBuilder("getChannels error: "))
            )
    }
}
