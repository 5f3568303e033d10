/*
 * On logout, cancels all notifications the app has posted, using the system NotificationManager
 * taken from the held Application.
 */
package com.module.push

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import com.tencent.mars.xlog.Log

internal class LogoutNotificationCleaner(private val application: Application) : (String) -> Unit {
    override fun invoke(loginToken: String) {
        Log.i("Push::PushInitHelper", "logout, remove all notifications")
        // The nullable cast means a null service result skips cancelAll instead of throwing.
        val notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        notificationManager?.cancelAll()
    }
}
