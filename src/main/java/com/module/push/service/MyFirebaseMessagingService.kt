/*
 * Receives Firebase Cloud Messaging intents and shows a notification whose tap opens the launcher
 * activity, carrying follow-up intents picked by the message's "type" field. handleIntent takes
 * the two receive actions away from the base class and either unregisters push, while
 * AppUtils.isVisible is set, or passes the extras to handleMessageIntent. onNewToken clears that
 * flag and uploads a token that changed or is marked expired. handleMessageIntent builds the
 * launcher intent, gets the follow-ups from fillNextIntents, which hands off to one builder per
 * message group, and wraps it all in a PendingIntent. Routes are found by ARouter path: a missing
 * route drops its intent, and a missing launcher route drops the whole notification.
 */
package com.module.push.service

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import app.util.AppUtils
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.gms.common.util.concurrent.NamedThreadFactory
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.NotificationParams
import com.google.firebase.messaging.RemoteMessage
import com.module.push.PushHelper
import com.tencent.mars.xlog.Log
import app.config.ConfigStore
import navigation.ArouterNavigator
import app.notification.NotificationDisplayer
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * One service instance holds requestCodeCounter, so every message it displays draws from the same
 * sequence of request codes.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    // AtomicInteger is thread-safe and uses CPU-supported lock-free instructions
    val requestCodeCounter = AtomicInteger(SystemClock.elapsedRealtime().toInt())

    override fun handleIntent(intent: Intent?) {
        if (intent == null) {
            return
        }

        Log.i("Push::MyFirebaseMessagingService", "==============>>>>>>>>>>>>>>>>>>>>>> FCM::handleIntent, action: ${intent.action}")
        // Only the direct-boot and normal receive actions are handled here. Any other action goes
        // to the base class.
        when (intent.action) {
            "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT",
            "com.google.android.c2dm.intent.RECEIVE",
            -> {
                val extras: Bundle? = intent.extras
                // With no extras, the empty bundle yields null for every key, so the notification
                // is built with no "type" and the launcher gets no follow-up list.
                val bundle = extras ?: Bundle()
                // While the flag is true, no notification is shown and push is unregistered
                // instead. onNewToken sets the flag back to false, which turns display on again.
                if (AppUtils.isVisible) {
                    Log.w("Push::MyFirebaseMessagingService", "pushTokenInvalid, NOT dispatch notification")
                    PushHelper.unregister("FirebaseMessagingService", null)
                } else {
                    handleMessageIntent(bundle)
                }
            }
            else -> super.handleIntent(intent)
        }
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only logs the notification fields and data map. This method displays nothing; the
        // receive actions are displayed through handleIntent.
        Log.i("Push::MyFirebaseMessagingService", "==============>>>>>>>>>>>>>>>>>>>>>> onMessageReceived")

        val pushNotification = remoteMessage.notification
        if (pushNotification != null) {
            Log.i("Push::MyFirebaseMessagingService", "onMessageReceived, notification -- [title]: ${pushNotification.title}, [body]: ${pushNotification.body}, [body args]: ${pushNotification.bodyLocalizationArgs?.contentToString()}")
        }
        Log.d("Push::MyFirebaseMessagingService", "onMessageReceived, data payload: ${remoteMessage.data}")
    }

    @SuppressLint("CheckResult")
    override fun onNewToken(token: String) {
        AppUtils.isVisible = false
        Log.i("Push::MyFirebaseMessagingService", "onNewToken: $token")
        // When isLoading is false, the new token is neither stored nor sent.
        if (AppUtils.isLoading) {
            val reservedKeys = ConfigStore.reservedKeys
            // Skips the upload only when the stored token matches and is not flagged expired. An
            // expired flag forces the same token to be sent again.
            if (ConfigStore.ConfigHolder.getAccountConfig().getDecryptedValue("fcm_token") == token &&
                !ConfigStore.ConfigHolder.getAccountConfig().getBoolean("fcm_token_expired", false)) {
                Log.i("Push::MyFirebaseMessagingService", "Not changed, not send")
            } else {
                Log.i("Push::MyFirebaseMessagingService", "call sendTokenToServer")

                // The token is saved encrypted before the upload, so a later call with the same
                // token takes the "not changed" branch unless the expired flag is set.
                ConfigStore.ConfigHolder.getAccountConfig().putEncryptedValue("fcm_token", token)
                PushHelper.unregisterListeners
                val pushLanguage = ConfigStore.ConfigHolder.getAccountConfig().getString("push_language")
                PushHelper.sendTokenToServer(pushLanguage, token)
            }
        }
    }

    /**
     * Shows the notification whose content intent opens the launcher activity
     * with the follow-up intents for the message type.
     */
    private fun handleMessageIntent(bundle: Bundle) {
        // Parses the raw FCM extras into the notification fields that NotificationDisplayer
        // renders.
        val messageData = NotificationParams(bundle)
        // Without a launcher route, nothing is displayed and the message is dropped.
        val meta: RouteMeta? = ArouterNavigator.findRouteMeta("/app/Launcher")
        if (meta != null) {
            // A fresh single-thread executor is created for each message and handed to the
            // displayer for its network I/O. The finally block shuts it down.
            val networkExecutor = Executors.newSingleThreadExecutor(NamedThreadFactory("Firebase-Messaging-Network-Io"))
            val notificationDisplayer = NotificationDisplayer(this@MyFirebaseMessagingService, messageData, networkExecutor)
            val destination: Intent = Intent(baseContext, meta.destination).apply {
                // start in a new task and clear any existing one
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

            // A null result, meaning no "type", leaves out the "intent_list" extra. A non-null but
            // empty array is still attached.
            val addNextIntentOnly = fillNextIntents(baseContext, bundle)?.let {
                Bundle().apply {
                    putParcelableArray("intent_list", it)
                }
            }
            if (addNextIntentOnly != null) {
                destination.putExtras(addNextIntentOnly)
            }

            // Each notification gets a new request code. PendingIntents that match by request code
            // and intent filter would be the same object, and with only FLAG_IMMUTABLE the first
            // one's extras would be kept. The counter starts at the uptime truncated to Int and
            // wraps to negative values past Int.MAX_VALUE.
            val requestCode: Int = requestCodeCounter.incrementAndGet()
            // The intent can't be changed by whoever later sends the PendingIntent.
            val flags = PendingIntent.FLAG_IMMUTABLE
            val contentIntent: PendingIntent = PendingIntent.getActivity(baseContext, requestCode, destination, flags)
            try {
                notificationDisplayer.showNotification(contentIntent)
            } finally {
                // Runs even if showNotification throws, so the thread ends. Tasks already
                // submitted can still finish, but no new ones are accepted.
                networkExecutor.shutdown()
            }
        }
    }

    /**
     * Builds the intents to open after the launcher, chosen by the message "type"; null if there is no type.
     */
    private fun fillNextIntents(context: Context, bundle: Bundle): Array<Intent>? {
        Log.i("Push::MessageHelper", "Message Data: $bundle")
        // A missing "type" key returns null here, before any builder runs.
        val type = bundle.getString("type") ?: return null
        Log.i("Push::MessageHelper", "messageType: $type")
        // Matching is exact and case-sensitive, so for example "motion" falls to mainIntents.
        return when (type) {
            "Motion", "Person", "Pedestrian Vehicle", "Region Entrance", "Intrusion", "Shell Broken",
            "Package Delivered", "Sound", "Video Loss", "Region Exiting", "Package Taken Away",
            "Line Crossing", "Vehicle",
            -> previewIntents(context, bundle)
            "Storage" -> storageIntents(context, bundle)
            "Low Battery" -> powerManagerIntents(context, bundle)
            // "share", "unshare", "Doorbell" and any other type only open the main page
            else -> mainIntents(context)
        }
    }

    private fun mainIntents(context: Context): Array<Intent> {
        val list = ArrayList<Intent>()
        // If "/app/Main" has no route, the result is an empty array rather than null.
        val postcard = completedPostcard("/app/Main")
        if (postcard != null) {
            list.add(Intent(context, postcard.destination))
        }
        return list.toTypedArray()
    }

    private fun previewIntents(context: Context, bundle: Bundle): Array<Intent> {
        val list = ArrayList<Intent>()
        val postcard = completedPostcard("/app/Main")
        if (postcard != null) {
            list.add(Intent(context, postcard.destination))
        }
        // This intent is addressed by an action string, not a component class, so no route lookup
        // happens for it.
        val previewIntent = Intent("/push/Preview")
        val did = bundle.getString("did")
        val cloudId = bundle.getString("cloud_id")
        // Empty ids are only logged. The values, possibly null, are still put into the extras.
        if (did.isNullOrEmpty() || cloudId.isNullOrEmpty()) {
            Log.w("Push::MessageHelper", "did or cloud_id is empty. did: $did, cloud_id: $cloudId")
        }
        val channel = bundle.getString("channel")
        val timeDiff = bundle.getString("time_diff")
        Log.i("Push::MessageHelper", "time_diff : $timeDiff")
        // A missing "time" key becomes the literal string "null" through toString.
        val playbackStartTime = bundle.getString("time").toString()
        Log.i("Push::MessageHelper", "time : $playbackStartTime")
        Log.i("Push::MessageHelper", "did: $did, cloud_id: $cloudId, channel:$channel, timeDiff: $timeDiff, playStartTime: $playbackStartTime")
        val extras = Bundle()
        extras.putString("did", did)
        extras.putString("cloudId", cloudId)
        // "3" gives 3 and a missing channel gives 0. As in powerManagerIntents, a non-numeric
        // value falls back to 0.
        extras.putInt("channelNo", channel?.toIntOrNull() ?: 0)
        extras.putString("playbackStartTime", playbackStartTime)
        extras.putString("time_diff", timeDiff)
        previewIntent.putExtras(extras)
        list.add(previewIntent)
        return list.toTypedArray()
    }

    private fun storageIntents(context: Context, bundle: Bundle): Array<Intent> {
        val list = ArrayList<Intent>()
        // Looks up RouteMeta directly instead of using completedPostcard, so a missing route just
        // gives null and adds nothing.
        val mainMeta = ArouterNavigator.findRouteMeta("/app/Main")
        if (mainMeta != null) {
            list.add(Intent(context, mainMeta.destination))
        }
        // With no storage route, the result holds only the main-page intent, if that one was
        // found.
        val storageMeta = ArouterNavigator.findRouteMeta("/remote/storage")
        if (storageMeta != null) {
            val storageIntent = Intent(context, storageMeta.destination)
            val did = bundle.getString("did")
            val cloudId = bundle.getString("cloud_id")
            if (did.isNullOrEmpty() || cloudId.isNullOrEmpty()) {
                Log.w("Push::MessageHelper", "did or cloud_id is empty. did: $did, cloud_id: $cloudId")
            }
            val channel = bundle.getString("channel")
            Log.i("Push::MessageHelper", "did: $did, cloud_id: $cloudId, channel:$channel")
            val extras = Bundle()
            extras.putString("did", did)
            extras.putString("cloudId", cloudId)
            extras.putInt("channelNo", channel?.toIntOrNull() ?: 0)
            storageIntent.putExtras(extras)
            list.add(storageIntent)
        }
        return list.toTypedArray()
    }

    private fun powerManagerIntents(context: Context, bundle: Bundle): Array<Intent> {
        val list = ArrayList<Intent>()
        val mainMeta = ArouterNavigator.findRouteMeta("/app/Main")
        if (mainMeta != null) {
            list.add(Intent(context, mainMeta.destination))
        }
        val powerMeta = ArouterNavigator.findRouteMeta("/remote/power_manager")
        if (powerMeta != null) {
            val powerIntent = Intent(context, powerMeta.destination)
            // A missing or null "did" or "cloud_id" becomes "" here, while the other builders pass
            // null along.
            val did = bundle.getString("did", "")
            val cloudId = bundle.getString("cloud_id", "")
            val channel = bundle.getString("channel")
            Log.i("Push::MessageHelper", "did: $did, cloud_id: $cloudId, channel: $channel")
            val extras = Bundle()
            extras.putString("did", did)
            extras.putString("cloudId", cloudId)
            try {
                // "2" gives 2 and a missing channel gives 0. A non-numeric value such as "ch2"
                // throws NumberFormatException, which is logged, and 0 is stored.
                extras.putInt("channelNo", if (channel != null) Integer.parseInt(channel) else 0)
            } catch (e: Exception) {
                Log.e("Push::MessageHelper", "NumberFormatException: ${e.message}")
                extras.putInt("channelNo", 0)
            }
            powerIntent.putExtras(extras)
            list.add(powerIntent)
        }
        return list.toTypedArray()
    }

    /**
     * Builds the postcard for [path] and resolves its route; null if no route is found.
     */
    private fun completedPostcard(path: String): Postcard? {
        // Only builds the postcard. The route class is filled in by the completion call below, and
        // destination is only usable after that.
        val postcard = ARouter.getInstance().build(path)
        return try {
            // completion throws NoRouteFoundException when the path has no route, and that case
            // returns null. Other exceptions propagate.
            LogisticsCenter.completion(postcard)
            postcard
        } catch (e: NoRouteFoundException) {
            Log.w("ARouterUtils", e.message.toString())
            null
        }
    }
}
