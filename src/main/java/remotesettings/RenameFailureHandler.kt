/*
 * Handles a failed rename by showing the save-failed toast and logging the Throwable it receives
 * under the DeviceRenameFragment tag.
 */
package remotesettings

import com.blankj.utilcode.util.ToastUtils
import com.module.fenvatec.R
import com.tencent.mars.xlog.Log

object RenameFailureHandler : Function1<Any?, Unit> {

    override fun invoke(e: Any?) {
        val ex = e as Throwable
        ToastUtils.showShort(R.string.remote_setting_save_failed)
        Log.e("DeviceRenameFragment", "failed $ex")
    }
}
