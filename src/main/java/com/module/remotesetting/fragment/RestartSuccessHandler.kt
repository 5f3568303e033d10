/*
 * Reports a successful restart by casting its argument to Resource, logging it under the
 * fragment's tag, dismissing the loading indicator and showing the success toast without checking
 * the result.
 */
package com.module.remotesetting.fragment

import com.blankj.utilcode.util.ToastUtils
import com.module.remotesetting.R
import com.tencent.mars.xlog.Log
import app.result2.Resource

class RestartSuccessHandler(private val fragment: RemoteSettingFragment) : (Any) -> Unit {

    override fun invoke(resp: Any) {
        resp as Resource<*>
        Log.d(fragment.TAG, "restart, result = $resp")
        fragment.dismissLoading()
        ToastUtils.showShort(fragment.resources.getText(R.string.remote_setting_restart_success))
    }
}
