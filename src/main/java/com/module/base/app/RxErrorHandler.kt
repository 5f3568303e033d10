/*
 * Logs, with its stack trace, each error that RxJava routes to its global handler.
 */
package com.module.base.app

import com.tencent.mars.xlog.Log

/**
 * Rx异常处理器
 */
object RxErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Log.printErrStackTrace(BaseApplication.TAG, e, "RxJavaPlugins.onError")
    }
}
