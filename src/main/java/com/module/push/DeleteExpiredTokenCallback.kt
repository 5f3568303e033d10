package com.module.push

import com.tencent.mars.xlog.Log

/**
 * 删除过期 FCM token 成功后的回调：未要求忽略 onSuccess 时重新注册，最后移除对应的 PushHandler。
 */
internal class DeleteExpiredTokenCallback(
    private val tokenInfo: PushHandler
) : (Void?) -> Unit {
    override fun invoke(v: Void?) {
        when (tokenInfo.enabled) {
            false -> {
                Log.i("Push::PushHelper",
                    "[${tokenInfo.title}] -- [${System.identityHashCode(tokenInfo)}]" +
                        " delete Expired FCM token success, re-register"
                )
                // Re-registers with the original title and callback only when it was not cancelled.
                PushHelper.register(tokenInfo.title, tokenInfo.callback)
            }
            else -> { // enabled 必定为 true
                Log.w("Push::PushHelper",
                    "[${tokenInfo.title}] -- [${System.identityHashCode(tokenInfo)}]" +
                        " delete Expired FCM token success, <register> [onSuccess] should be ignored"
                )
            }
        }
        // Runs after both branches, so the handler leaves unregisterListeners whether or not
        // registration is repeated.
        PushHelper.unregisterListeners.remove(tokenInfo)
    }
}
