package com.module.push

import app.util.AppUtils
import com.tencent.mars.xlog.Log
import app.config.ConfigStore

internal object LoginSuccessTokenListener : (String) -> Unit {
    override fun invoke(token: String) {
        Log.i("Push::PushInitHelper", "[LoginSuccessEvent] -- onSuccess: $token")
        AppUtils.pushTokenInvalid = false

        val language = PushHelper.resolveLanguage()
        // The token is sent only when the resolved language differs from the stored one; an
        // unchanged language skips the upload.
        if (language != ConfigStore.getInstance().getString("push_language")) {
            ConfigStore.getInstance().putValue("push_language", language)
            PushHelper.sendTokenToServer(language, token)
        }
    }
}
