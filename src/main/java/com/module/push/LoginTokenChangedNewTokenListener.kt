/*
 * When a new token arrives after the login token changed, clears AppUtils.isVisible, saves the
 * resolved language as push_language and sends it with the token to the server every time.
 */
package com.module.push

import app.util.AppUtils
import com.tencent.mars.xlog.Log
import app.config.ConfigStore

internal object LoginTokenChangedNewTokenListener : (String) -> Unit {
    override fun invoke(token: String) {
        Log.i("Push::PushInitHelper", "[LoginTokenChanged] onNewToken: $token")
        AppUtils.isVisible = false

        val language = PushHelper.resolveLanguage()
        ConfigStore.ConfigHolder.getAccountConfig().putValue("push_language", language)
        PushHelper.sendTokenToServer(language, token)
    }
}
