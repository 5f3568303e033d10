/*
 * Logs an error raised while getting channels for the delete flow, under the fragment's TAG. The
 * message is built by ErrorTexts.withMessage from a fixed prefix and the throwable.
 */
package app.fenvatec.delete

import androidx.camera.camera2.internal.ErrorTexts
import com.module.remotesetting.fragment.RemoteSettingFragment
import com.tencent.mars.xlog.Log

class DevInfoErrorLogger(
    private val fragment: RemoteSettingFragment
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Log.e(fragment.TAG, ErrorTexts.withMessage(e, StringBuilder("getDevInfoAndDelete getChannels err: ")))
    }
}
