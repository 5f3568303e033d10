/*
 * Runs when the format-progress request throws. It returns the screen to its detected state, shows
 * the format-failed toast and logs the error's message and cause.
 */
package app.remote.touch

import com.blankj.utilcode.util.ToastUtils
import com.module.fenvatec.R
import com.module.fenvatec.init.FormatStorageFragment
import com.tencent.mars.xlog.Log

class FormatProcessErrorHandler(private val fragment: FormatStorageFragment) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        fragment.showDetected()
        ToastUtils.showShort(fragment.getString(R.string.remote_setting_storage_format_failed))
        Log.e(
            "FormatStorageFragment",
            "getFormatProcess error message:${it.message} cause:${it.cause}"
        )
    }
}
