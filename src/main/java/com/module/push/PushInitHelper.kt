/*
 * Push set-up run as an app lifecycle module. On create it checks that Google Play services is
 * available and, only then, subscribes three login event handlers for the app's lifetime. It
 * always creates the notification channels on an RxJava IO thread, with ids and names read from
 * manifest meta-data or filled in with defaults. The other lifecycle callbacks do nothing.
 */
package com.module.push

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import applifecycle.AppLifecycleModule
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.tencent.mars.xlog.Log
import sellevia.EventBus
import io.reactivex.rxjava3.schedulers.Schedulers

class PushInitHelper : AppLifecycleModule {

    @SuppressLint("CheckResult")
    override fun onCreate(application: Application) {
        Log.i(TAG, "Compose version: 1.3.15, BuildTime: 2024-08-15")
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(application.applicationContext)
        // Every result other than SUCCESS counts as unsupported; a user-resolvable error is only
        // logged, and the user is shown nothing.
        val supportFirebase: Boolean = if (resultCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                Log.e("GoogleServiceHelper", "isUserResolvableError")
            }
            false
        } else {
            true
        }
        if (supportFirebase) {
            // observeForever subscriptions are never removed here, so these handlers stay for the
            // whole process.
            EventBus.get("LoginEvents", "LoginSuccessEvent", String::class.java).observeForever {
                onChanged = LoginSuccessSubscriber
            }
            EventBus.get("LoginEvents", "LoginTokenChanged", String::class.java).observeForever {
                onChanged = LoginTokenChangedSubscriber
            }
            EventBus.get("LoginEvents", "LogoutEvent", String::class.java).observeForever {
                onChanged = LogoutNotificationCleaner(application)
            }
        } else {
            Log.e(TAG, "Google Service is unavailable on this Phone")
        }
        // Runs even without Play services, so the channels exist on every device, and it keeps the
        // notification system calls off the calling thread.
        Schedulers.io().scheduleDirect { initOnCreate(application, this) }
    }

    /** Creates the app's notification channels; onCreate runs this on a background thread. */
    fun createChannels(application: Application) {
        run {
            val context = application.applicationContext
            val pm = context.packageManager
            val metaData = PushHelper.getMetaData(pm, context.packageName)
            // Notification channels need API 26 (O); on older systems the run block exits and
            // nothing is created.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return@run
            val fcmChannelId = metaData.getString("com.google.firebase.messaging.default_notification_channel_id")
            // With no manifest value and package "com.example", the id becomes
            // "com.example.Alarm".
            val id = if (TextUtils.isEmpty(fcmChannelId)) "${context.packageName}.Alarm" else fcmChannelId!!
            val fcmChannelName = metaData.getString("com.google.firebase.messaging.notification_channel_name")
            val name = if (TextUtils.isEmpty(fcmChannelName)) "Alarm" else fcmChannelName!!
            createNotificationChannel(context, id, name)

            val doorbellFcmChannelId =
                metaData.getString("firebase.messaging.notification.doorbell_channel_id")
            val doorbellId = if (TextUtils.isEmpty(doorbellFcmChannelId)) "doorbell" else doorbellFcmChannelId
            val doorbellFcmChannelName =
                metaData.getString("firebase.messaging.notification.doorbell_channel_name")
            val doorbellName = if (TextUtils.isEmpty(doorbellFcmChannelName)) "Doorbell" else doorbellFcmChannelName
            // The fourth argument names a raw sound resource, so the doorbell channel plays
            // res/raw/doorbell when the app contains it.
            createNotificationChannel(context, doorbellId!!, doorbellName!!, "doorbell")
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(
        context: Context,
        id: String,
        name: String,
        shouldPlaySound: String = "default"
    ) {
        Log.i(TAG, "createNotificationChannel [$id -- $name], packageName: ${context.packageName}, sound: $shouldPlaySound")
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // An existing channel is neither recreated nor changed here, so new defaults or sounds
        // only reach devices that do not have it yet.
        if (notificationManager.getNotificationChannel(id) == null) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(id, name, importance)
            // "default" means no sound is set and the channel keeps the system notification sound.
            if (shouldPlaySound != "default") {
                val packageName = context.packageName
                val soundResId = context.resources.getIdentifier(shouldPlaySound, "raw", packageName)
                // getIdentifier returns 0 when no raw resource has that name, and then the sound
                // is left as the system default.
                if (soundResId != 0) {
                    val soundUri = Uri.parse("android.resource://$packageName/raw/$shouldPlaySound")
                    Log.i(TAG, "soundUri: $soundUri")
                    channel.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT)
                }
            }
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.setShowBadge(false)
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)
        } else {
            Log.i(TAG, "[$id : $name] Exists, sound: $shouldPlaySound")
        }
    }

    override fun onTerminate() {
    }

    override fun onLowMemory() {
    }

    override fun onTrimMemory(i: Int) {
    }

    override fun getPriority(): Int {
        return 2
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    companion object {
        private const val TAG = "Push::PushInitHelper"

        /**
         * Static entry point that onCreate schedules on the IO thread; it just forwards to
         * createChannels on the given instance.
         */
        @JvmStatic
        fun initOnCreate(application: Application, helper: PushInitHelper) = helper.createChannels(application)
    }
}
