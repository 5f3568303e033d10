/*
 * Handles a successful token fetch after login: clears AppUtils.isVisible, then uploads the token
 * only when the resolved language differs from the stored push_language.
 */
package com.module.push

import app.util.AppUtils
import com.tencent.mars.xlog.Log
import app.config.ConfigStore

internal object LoginSuccessTokenListener : (String) -> Unit {
    override fun invoke(token: String) {
        Log.i("Push::PushInitHelper", "[LoginSuccessEvent] -- onSuccess: $token")
        AppUtils.isVisible = false

        val language = PushHelper.resolveLanguage()
        // An unchanged language skips the upload, unlike onNewToken, which always sends.
        if (language != ConfigStore.ConfigHolder.getAccountConfig().getString("push_language")) {
            ConfigStore.ConfigHolder.getAccountConfig().putValue("push_language", language)
            PushHelper.sendTokenToServer(language, token)
        }
    }
}
