/*
 * Sets only the success and new-token listeners for the LoginTokenChanged registration; unlike the
 * login-success setup, onFailure is not assigned here.
 */
package com.module.push

import app.notification.NotificationCallbacks

internal object LoginTokenChangedRegisterConfigurer : (NotificationCallbacks) -> Unit {
    override fun invoke(callback: NotificationCallbacks) {
        callback.onSuccess = LoginTokenChangedTokenListener
        callback.onNewToken = LoginTokenChangedNewTokenListener
    }
}
