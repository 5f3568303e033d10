/*
 * On any Throwable, shows a save-failed toast and logs it at error level under the
 * ChannelRenameFragment tag.
 */
package fenvatec.response

import com.blankj.utilcode.util.ToastUtils
import com.module.fenvatec.R
import com.tencent.mars.xlog.Log

object SaveFailureHandler : Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        ToastUtils.showShort(R.string.remote_setting_save_failed)
        Log.e("ChannelRenameFragment", "failed $t")
    }
}
