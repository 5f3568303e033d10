/*
 * Shows a short save-success toast when AppUtils.hasValue returns true for the result, and a short
 * save-failed toast otherwise.
 */
package app.prompt

import app.result2.Resource
import app.request.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.module.remotesetting.R

object SaveResultToaster : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        if (AppUtils.hasValue(result)) {
            ToastUtils.showShort(R.string.remote_setting_save_success)
        } else {
            ToastUtils.showShort(R.string.remote_setting_save_failed)
        }
    }
}
