package com.module.push

import app.util.AppUtils
import com.tencent.mars.xlog.Log
import app.config.ConfigStore

@Suppress("KotlinConstantConditions")
internal object FetchFcmTokenFailedHandler : () -> Unit {
    override fun invoke() {
        val hasFcmTokenExpired = ConfigStore.ConfigHolder.getAccountConfig().getBoolean("fcm_token_expired", false)
        // The token is marked invalid only if the expired flag was stored; otherwise it is left
        // unchanged.
        if (hasFcmTokenExpired) {
            Log.w("Push::PushInitHelper",
                "[LoginSuccessEvent] Fetching FCM token failed, mark pushTokenInvalid to true")
            AppUtils.isVisible = true
        }
    }
}
