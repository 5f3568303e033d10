/*
 * On a new token after login, clears AppUtils.isVisible, saves the resolved language as
 * push_language and always sends language and token to the server.
 */
package com.module.push

import app.util.AppUtils
import com.tencent.mars.xlog.Log
import app.config.ConfigStore

internal object LoginSuccessNewTokenListener : (String) -> Unit {
    override fun invoke(token: String) {
        Log.i("Push::PushInitHelper", "[LoginSuccessEvent] onNewToken: $token")
        AppUtils.isVisible = false

        val language = PushHelper.resolveLanguage()
        ConfigStore.ConfigHolder.getAccountConfig().putValue("push_language", language)
        PushHelper.sendTokenToServer(language, token)
    }
}
