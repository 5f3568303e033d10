/*
 * Stores each new network type string on the application and logs only actual changes. Full
 * network details are logged only when an earlier, non-empty type is being replaced.
 */
package com.module.base.app

import com.tencent.mars.xlog.Log

class NetworkTypeListener(private val application: BaseApplication) : (String) -> Unit {
    override fun invoke(t: String) {
        if (application.netType != t) {
            Log.i(BaseApplication.TAG, "new NetType: $t, old NetType: ${application.netType}")
            if (application.netType.isNotEmpty()) {
                application.logNetworkInfo()
            }
            application.netType = t
        }
    }
}
