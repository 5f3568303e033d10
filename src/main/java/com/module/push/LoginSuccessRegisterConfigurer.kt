/*
 * Fills a NotificationCallbacks with the login-success token listeners and a failure handler that
 * checks the stored fcm_token_expired flag.
 */
package com.module.push

import app.notification.NotificationCallbacks

internal object LoginSuccessRegisterConfigurer : (NotificationCallbacks) -> Unit {
    override fun invoke(callback: NotificationCallbacks) {
        callback.onSuccess = LoginSuccessTokenListener
        callback.onNewToken = LoginSuccessNewTokenListener
        callback.onFailure = FetchFcmTokenFailedHandler
    }
}
