/*
 * Reports a failed restart by casting its argument to Throwable, showing the restart-failed toast,
 * dismissing the fragment's loading indicator and logging the error.
 */
package com.module.remotesetting.fragment

import com.blankj.utilcode.util.ToastUtils
import com.module.remotesetting.R
import com.tencent.mars.xlog.Log

class RestartFailureHandler(private val fragment: RemoteSettingFragment) : (Any) -> Unit {

    override fun invoke(resp: Any) {
        resp as Throwable
        ToastUtils.showShort(fragment.resources.getText(R.string.remote_setting_restart_failed))
        fragment.dismissLoading()
        Log.e(fragment.TAG, "restart, throw = $resp")
    }
}
