/*
 * Logs a failed device deletion at error level under the fragment's TAG, appending the throwable's
 * string form.
 */
package app.fenvatec.delete

import com.module.remotesetting.fragment.RemoteSettingFragment
import com.tencent.mars.xlog.Log

class DeleteErrorLogger(
    private val fragment: RemoteSettingFragment
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Log.e(fragment.TAG, "delete device throwable " + e)
    }
}
