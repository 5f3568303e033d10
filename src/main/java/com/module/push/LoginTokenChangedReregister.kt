/*
 * Runs after the LoginTokenChanged unregister and registers push again with the LoginTokenChanged
 * listeners.
 */
package com.module.push

import com.tencent.mars.xlog.Log

internal class LoginTokenChangedReregister(
    private val newToken: String
) : (Boolean) -> Unit {
    override fun invoke(v: Boolean) {
        // An empty new login token leaves push unregistered.
        if (newToken.isNotEmpty()) {
            Log.i("Push::PushInitHelper",
                "LoginTokenChanged, new token isNotEmpty, need to re-register")
            PushHelper.register("LoginTokenChanged", LoginTokenChangedRegisterConfigurer)
        }
    }
}
