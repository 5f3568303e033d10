/*
 * Runs when the start-format request throws. It resets the screen to the detected state, shows the
 * format-failed toast by resource id, and logs message and cause.
 */
package app.remote.touch

import com.blankj.utilcode.util.ToastUtils
import com.module.fenvatec.R
import com.module.fenvatec.init.FormatStorageFragment
import com.tencent.mars.xlog.Log

class StartFormatErrorHandler(private val fragment: FormatStorageFragment) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        fragment.showDetected()
        ToastUtils.showShort(R.string.remote_setting_storage_format_failed)
        Log.e(
            "FormatStorageFragment",
            "startFormat error message:${it.message} cause:${it.cause}"
        )
    }
}
