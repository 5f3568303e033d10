/*
 * Sets AppUtils.isVisible, then unregisters push, passing the new login token to the re-register
 * callback.
 */
package com.module.push

import app.util.AppUtils

internal object LoginTokenChangedSubscriber : (String) -> Unit {
    override fun invoke(loginToken: String) {
        AppUtils.isVisible = true
        PushHelper.unregister("LoginTokenChanged", LoginTokenChangedReregister(loginToken))
    }
}
