/*
 * Manages this app's Firebase Cloud Messaging token: it fetches the token on register, deletes it
 * on unregister, picks the language reported with it and posts token and language to the backend.
 * The two public listener lists hold only requests still waiting for a Firebase result. Each new
 * request sets enabled to true on the older ones of its kind, so a late result from an older
 * request is ignored and only the newest one acts. The stored fcm_token_expired flag links the two
 * flows: unregister sets it, and a later register that gets back the same stored token deletes
 * that token again instead of reporting success.
 */
package com.module.push

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import util.ConfigReader
import com.blankj.utilcode.util.LanguageUtils
import app.delauth.DelAuthDedicatedChannel
import app.message.callbacks.PendingAction
import com.blankj.utilcode.util.AppUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.reflect.TypeToken
import com.module.core.bean.DelAuthTokenRequestBody
import com.module.core.bean.push.PushParam
import com.module.core.bean.push.PushRegisterRequestBody
import com.module.push.bean.ExpiredFcmTokenBean
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.schedulers.Schedulers
import app.json.JsonUtils
import app.notification.AbstractToggle
import app.notification.NotificationCallbacks
import app.connection.DataApiManager
import app.config.ConfigStore.ConfigHolder

object PushHelper {
    private const val TAG = "Push::PushHelper"

    val registerListeners = mutableListOf<NotificationCallbacks>()
    val unregisterListeners = mutableListOf<AbstractToggle>()

    /**
     * Starts from the configured default language, or "en" when that is empty, and switches to the
     * app's current language only if it is in the comma-separated supported list. For example,
     * with no default, support "de, fr" and app language "fr" the result is "fr"; with app
     * language "ja" it stays "en".
     */
    fun resolveLanguage(): String {
        var appLanguage = ConfigReader.getValue("rs_push_default_language")
        if (TextUtils.isEmpty(appLanguage)) appLanguage = "en"
        val rsSupportLanguage = ConfigReader.getValue("rs_push_support_language")
        Log.i(
            TAG, "default_language: $appLanguage, rs_push_support_language: $rsSupportLanguage"
        )
        val rsSupportLanguages = if (TextUtils.isEmpty(rsSupportLanguage)) {
            emptyList()
        } else {
            // Items are trimmed, so "de, fr" becomes ["de", "fr"] and a spaced entry still
            // matches.
            rsSupportLanguage.split(",").map { it.trim() }
        }
        val appContextLanguage = LanguageUtils.getAppContextLanguage().language
        Log.i(TAG, "appContextLanguage: $appContextLanguage, support languages: $rsSupportLanguages")
        if (appContextLanguage in rsSupportLanguages) {
            appLanguage = appContextLanguage;
        }
        Log.i(TAG, "app_language should be: $appLanguage")
        return appLanguage
    }

    @SuppressLint("CheckResult")
    fun sendTokenToServer(language: String, token: String) {
        Log.i(TAG, "send FCM token to server: $token")
        // The payload carries this app's package name with the token and language, serialized to
        // JSON by JsonUtils.
        val param = PushParam(
            AppUtils.getAppPackageName(),
            token,
            language
        )
        val requestBody = PushRegisterRequestBody(param)
        // Fire-and-forget: the result and any error are not observed.
        DataApiManager.apiManager.eventService.registerPush(JsonUtils.toJson(requestBody))
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * The optional lambda runs at once on a fresh NotificationCallbacks so the caller can set
     * onNewToken or onSuccess before the token request starts.
     */
    fun register(tag: String, callbacks: ((NotificationCallbacks) -> Unit)? = null) {
        val notificationCallbacks = NotificationCallbacks()
        callbacks?.invoke(notificationCallbacks)
        Log.i(TAG, "[$tag] register for fcm token")
        // Earlier register calls still waiting are marked cancelled here (enabled = true), so only
        // this call's success handler will act.
        registerListeners.forEach {
            Log.i(TAG, "RegisterListener -- [${it.identityHashOf()}] isCanceled: ${it.enabled}")
            it.enabled = true
        }
        Log.i(TAG, "[$tag] add RegisterListener -- [${notificationCallbacks.identityHashOf()}]")
        registerListeners.add(notificationCallbacks)
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            if (!notificationCallbacks.enabled) {
                if (ConfigHolder.getAccountConfig().getFcmTokenExpiredInfo().isNotEmpty()) {
                    // Keep only the expired records that belong to the current token
                    val listType = object : TypeToken<List<ExpiredFcmTokenBean>>() {}.type
                    val list: List<ExpiredFcmTokenBean> =
                        JsonUtils.fromJson(ConfigHolder.getAccountConfig().getFcmTokenExpiredInfo(), listType)
                    val needRemoveList = list.filter { it.fcmToken == token }
                    ConfigHolder.getAccountConfig().putValue("fcm_token_expired_info", JsonUtils.toJson(needRemoveList))
                }
                // A token different from the stored one is saved encrypted, clears the expired
                // flag and is passed to onNewToken.
                if (ConfigHolder.getAccountConfig().getDecryptedValue("fcm_token") != token) {
                    ConfigHolder.getAccountConfig().putEncryptedValue("fcm_token", token)
                    ConfigHolder.getAccountConfig().putBoolean("fcm_token_expired", false)
                    notificationCallbacks.onNewToken?.invoke(token)
                } else {
                    // The token is unchanged but unregister flagged it expired, for example
                    // because its earlier deleteToken failed, so it is deleted again rather than
                    // reported.
                    if (ConfigHolder.getAccountConfig().getBoolean("fcm_token_expired", false)) {
                        Log.i(TAG, "[$tag] FCM token success but it is Expired, try delete it and re-register")
                        // This cleanup runs on an RxJava IO thread and is not awaited; the
                        // deleteToken below starts without waiting for these requests.
                        Schedulers.io().scheduleDirect {
                            val config = ConfigHolder.getAccountConfig()
                            if (config.getFcmTokenExpiredInfo().isEmpty()) return@scheduleDirect
                            val listType = object : TypeToken<List<ExpiredFcmTokenBean>>() {}.type
                            val list: List<ExpiredFcmTokenBean> = JsonUtils.fromJson(config.getFcmTokenExpiredInfo(), listType)
                            // Auth tokens of other sessions that were bound to this FCM token
                            val needRemoveList = list.filter { tokenBean ->
                                tokenBean.fcmToken == token &&
                                        tokenBean.authToken != config.getToken() &&
                                        tokenBean.terminalUuid != config.getString("terminal_uuid")
                            }
                            needRemoveList.forEach { tokenBean ->
                                DelAuthDedicatedChannel().sendRequest(
                                    tokenBean.regionCode,
                                    DelAuthTokenRequestBody(tokenBean.userId, tokenBean.terminalUuid, tokenBean.authToken)
                                )
                            }
                        }
                        // Pending unregister handlers are cancelled so that only the handler
                        // created for this re-delete acts on the result.
                        cancelAllUnregisterListeners()
                        val unregisterListener = PushHandler(tag, callbacks)
                        Log.i(TAG, "[$tag] re-delete add UnRegisterListener -- [${unregisterListener.identityHashOf()}]")
                        unregisterListeners.add(unregisterListener)
                        FirebaseMessaging.getInstance().deleteToken().addOnSuccessListener(
                            DeleteExpiredTokenCallback(unregisterListener)
                        ).addOnFailureListener { e ->
                            Log.w(TAG, "[$tag] -- [${unregisterListener.identityHashOf()}] delete Expired FCM token failed", e)
                            // On failure the handler is only removed; the flag stays set, so the
                            // next register with the same token tries the delete again.
                            unregisterListeners.remove(unregisterListener)
                        }
                    } else {
                        // Unchanged token that is not flagged expired: the caller is told
                        // registration succeeded with it.
                        notificationCallbacks.onSuccess?.invoke(token)
                    }
                }
            }
            // Removal happens whether or not the request was cancelled, so the list keeps only
            // requests still waiting.
            registerListeners.remove(notificationCallbacks)
        }.addOnFailureListener(PendingAction(tag, notificationCallbacks))
    }

    /**
     * Sets the expired flag before deleting. If the delete works, the next token differs from the
     * stored one and the new-token path clears the flag; if not, register's re-delete path takes
     * over.
     */
    fun unregister(tag: String, callback: ((Boolean) -> Unit)? = null) {
        Log.i(TAG, "[$tag] mark last fcmToken as [Expired]")
        cancelAllUnregisterListeners()
        ConfigHolder.getAccountConfig().putBoolean("fcm_token_expired", true)
        val unregisterListener = object : AbstractToggle() {}
        Log.i(TAG, "[$tag] unregister add UnRegisterListener -- [${unregisterListener.identityHashOf()}]")
        unregisterListeners.add(unregisterListener)
        FirebaseMessaging.getInstance().deleteToken().addOnSuccessListener {
            // The callback fires only when no later unregister or re-delete has cancelled this
            // request.
            if (!unregisterListener.enabled) {
                Log.i(TAG, "[$tag] -- [${unregisterListener.identityHashOf()}] UnRegisterListener delete FCM token success")
                callback?.invoke(true)
            } else {
                Log.w(TAG, "[$tag] -- [${unregisterListener.identityHashOf()}] UnRegisterListener isCanceled, <unregister> [onSuccess] should be ignored")
            }
            unregisterListeners.remove(unregisterListener)
        }.addOnFailureListener { e ->
            Log.w(TAG, "[$tag] -- [${unregisterListener.identityHashOf()}] UnRegisterListener delete FCM token failed", e)
            // A failure is reported as false under the same cancellation rule, and the handler is
            // removed either way.
            if (!unregisterListener.enabled) callback?.invoke(false)
            unregisterListeners.remove(unregisterListener)
        }
    }

    /**
     * The identity hash in the log lines tells apart listener instances that share a tag.
     */
    private fun Any.identityHashOf() = System.identityHashCode(this@identityHashOf).toString()

    /**
     * Cancelled entries stay in the list; each one is removed by its own success or failure
     * handler.
     */
    private fun cancelAllUnregisterListeners() {
        unregisterListeners.forEach {
            Log.i(TAG, "UnRegisterListener -- [${it.identityHashOf()}] isCanceled: ${it.enabled}")
            it.enabled = true
        }
    }

    /**
     * Returns the manifest meta-data of the given package, or Bundle.EMPTY when the package is not
     * found or has none, so callers can read keys without a null check.
     */
    fun getMetaData(packageManager: PackageManager, packageName: String): Bundle {
        try {
            val applicationInfo = packageManager.getApplicationInfo(
                packageName, PackageManager.GET_META_DATA
            )
            if (applicationInfo?.metaData != null) {
                return applicationInfo.metaData
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w("FirebaseMessaging", "Couldn't get own application info: $e")
        }
        return Bundle.EMPTY
    }

}
