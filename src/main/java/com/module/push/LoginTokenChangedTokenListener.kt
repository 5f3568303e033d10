/*
 * Success handler for the LoginTokenChanged registration: clears AppUtils.isVisible and sends the
 * token only if the resolved language differs from the stored push_language.
 */
package com.module.push

import app.util.AppUtils
import com.tencent.mars.xlog.Log
import app.config.ConfigStore

internal object LoginTokenChangedTokenListener : (String) -> Unit {
    override fun invoke(token: String) {
        Log.i("Push::PushInitHelper", "[LoginTokenChanged] -- onSuccess: $token")
        AppUtils.isVisible = false

        val language = PushHelper.resolveLanguage()
        // The stored value is updated with each send, so a later success with the same language
        // sends nothing.
        if (language != ConfigStore.ConfigHolder.getAccountConfig().getString("push_language")) {
            ConfigStore.ConfigHolder.getAccountConfig().putValue("push_language", language)
            PushHelper.sendTokenToServer(language, token)
        }
    }
}
