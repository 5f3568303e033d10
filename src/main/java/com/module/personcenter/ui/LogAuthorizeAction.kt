/*
 * Callable with no arguments whose only effect is writing one debug log line.
 */
package com.module.personcenter.ui

import com.tencent.mars.xlog.Log

object LogAuthorizeAction : () -> Unit {
    override fun invoke() {
        Log.d("UploadLogFragment","setAuthorize ")
    }
}
