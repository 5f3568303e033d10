/*
 * Shows exactly one short toast per save result: success text when AppUtils.hasValue accepts it,
 * failure text for anything else.
 */
package app.cytenia

import com.blankj.utilcode.util.ToastUtils
import com.module.remotesetting.R
import app.request.AppUtils
import app.result2.Resource

internal object SaveResultToast : Function1<Resource<@kotlin.jvm.JvmSuppressWildcards Any>, Unit> {
    override fun invoke(it: Resource<@kotlin.jvm.JvmSuppressWildcards Any>) {
        if (AppUtils.hasValue(it)) {
            ToastUtils.showShort(R.string.remote_setting_save_success)
        } else {
            ToastUtils.showShort(R.string.remote_setting_save_failed)
        }
    }
}
