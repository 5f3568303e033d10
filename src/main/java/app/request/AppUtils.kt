/*
 * Keeps static helpers for the request layer: terminal UUIDs per account, RxJava and coroutine
 * wrappers that run request senders on IO threads, error-code toasts, and small conversions.
 * saveAccountUuid and getAccountUuid share one JSON map stored under "account_uuid" in the account
 * config, keyed by email, "_" and region. Saving uses lowercased emails and lookup matches keys by
 * case-insensitive prefix, so the two agree. The request builders do nothing until they are
 * subscribed to or collected.
 */
package app.request

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import app.config.ConfigStore
import app.json.JsonUtils
import app.result2.Resource
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.preview.DoorbellQuickReplayItem
import com.module.usermanager.R
import com.module.usermanager.register.data.CountryRegion
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import model.QuickReplyItem
import prefs.PreferenceHelper

class AppUtils {

    companion object {

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun saveAccountUuid(context: Context, terminalUuid: String) {
            val store = ConfigStore.ConfigHolder.getAccountConfig()
            store.putValue("terminal_uuid", terminalUuid)

            // cache {username: uuid}
            val region: CountryRegion? = app.util.AppUtils.findCountryRegion(
                context,
                store.getString("last_region"), ""
            )
            val isoCode = region?.ISO2.toString().lowercase()
            val userName = store.getLatestEmail() + "_" + isoCode
            val userNameOld = store.getLatestEmail().lowercase() + "_" + isoCode
            if (store.getAccountUuid().isNotEmpty()) {
                // The TypeToken passes the generic map type to the parser; the cast assumes the
                // stored JSON is an object of strings.
                val uuidTypeToken = object : TypeToken<MutableMap<String?, String?>?>() {}.type
                val accountUuidMap =
                    JsonUtils.fromJson(store.getAccountUuid(), uuidTypeToken) as MutableMap<String, String>

                // 用户名大小写不同时移除未转小写的旧键
                if (userName != userNameOld) {
                    if (accountUuidMap.containsKey(userName)) {
                        accountUuidMap.remove(userName)
                    }
                }

                // Always writes the lowercased key, replacing any earlier UUID for it, then stores
                // the whole map back as JSON.
                accountUuidMap[userNameOld] = terminalUuid
                val latestStore = ConfigStore.ConfigHolder.getAccountConfig()
                val json = JsonUtils.toJson(accountUuidMap)
                PreferenceHelper.putValue(latestStore.context, latestStore.getTableName(), "account_uuid", json)
            } else {
                // With nothing stored yet, a new single-entry map is written.
                val accountUuidMap: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
                accountUuidMap[userNameOld] = terminalUuid
                val json = JsonUtils.toJson(accountUuidMap)
                val latestStore = ConfigStore.ConfigHolder.getAccountConfig()
                PreferenceHelper.putValue(latestStore.context, latestStore.getTableName(), "account_uuid", json)
            }
        }

        /**
         * defaultMask 中置位的参数改用默认值：4 对应 did，8 对应 timeoutSeconds，0x10 对应重试次数。
         */
        @JvmStatic
        fun postRequest(
            cmd: String,
            timeoutSeconds: Int,
            requestBody: String,
            did: String?,
            defaultMask: Int
        ): Observable<String> {
            // With mask bit 0x4 set, the device id is empty; when it is clear, did must be
            // non-null or !! throws. Example: mask 0x1C gives an empty id, 30 s and 15 attempts;
            // mask 0 keeps did and timeoutSeconds and uses 0 attempts.
            val deviceId = if ((defaultMask and 4) != 0) "" else did!!
            val timeout = if ((defaultMask and 8) != 0) 30 else timeoutSeconds
            val maxAttempts = if ((defaultMask and 0x10) != 0) 15 else 0
            val sender = RequestSenderWithTimeout(cmd, timeout, requestBody, deviceId, maxAttempts)
            // create runs the sender once per subscriber, and subscribeOn moves that work to the
            // IO scheduler.
            return Observable.create(sender).subscribeOn(Schedulers.io())
        }

        @JvmStatic
        fun requestFlow(cmd: String, requestBody: String): Flow<String> {
            // The fixed arguments "", 30 and 15 equal postRequest's default values; flowOn runs
            // the callbackFlow producer on Dispatchers.IO.
            return callbackFlow { with(SendRequestFlow(cmd, requestBody, "", 30, 15)) { sendRequest() } }
                .flowOn(Dispatchers.IO)
        }

        @JvmStatic
        fun sendRequest(cmd: String, requestBody: String): Observable<Void> {
            // Works like postRequest, but without device id, timeout or attempt arguments.
            val sender = RequestSender(cmd, requestBody)
            return Observable.create(sender).subscribeOn(Schedulers.io())
        }

        /**
         * Logs the raw code first; any code not listed falls back to toast_request_failed, so
         * "e_auth_token" shows toast_error_token_expired but "e_other" shows the generic failure.
         */
        @JvmStatic
        fun showErrorToast(code: String) {
            com.tencent.mars.xlog.Log.e("exceptionHandling", code)
            val resId = when (code) {
                "e_parm_usage" -> R.string.toast_error_parameter_usage
                "e_parm_email" -> R.string.toast_error_parameter_email
                "e_parm_pwd" -> R.string.toast_error_parameter_pwd
                "e_parm_code" -> R.string.toast_error_parameter_code
                "e_code" -> R.string.e_code
                "e_usr_existed" -> R.string.toast_error_usr_existed
                "e_code_expired" -> R.string.toast_error_code_expired
                "e_auth_token" -> R.string.toast_error_token_expired
                "e_service_unreachable" -> R.string.toast_error_service_unreachable
                "rs_cloud_timeout" -> R.string.toast_request_timeout
                else -> R.string.toast_request_failed
            }
            ToastUtils.showShort(resId)
        }

        /**
         * 将门铃预设回复列表转换为列表项。
         * @param replayList 预设回复列表。
         * @return 对应的列表项。
         */
        @JvmStatic
        fun toReplayItems(replayList: List<DoorbellQuickReplayItem>): ArrayList<QuickReplyItem> {
            val labeledReplays = ArrayList<QuickReplyItem>()
            for (replay in replayList) {
                // Keeps input order and leaves the third field empty; an empty list gives an empty
                // result.
                labeledReplays.add(QuickReplyItem(replay.index, replay.ringMsg, ""))
            }
            return labeledReplays
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun getAccountUuid(email: String?, regionCode: String?): String {
            com.tencent.mars.xlog.Log.i("TopLevelFun", "getAccountUuid, email: $email, regionCode: $regionCode")
            val store = ConfigStore.ConfigHolder.getAccountConfig()
            if (store.getAccountUuid().isNotEmpty() && !email.isNullOrEmpty() && !regionCode.isNullOrEmpty()) {
                val uuidTypeToken = object : TypeToken<MutableMap<String?, String?>?>() {}.type
                val accountUuidMap =
                    JsonUtils.fromJson(store.getAccountUuid(), uuidTypeToken) as MutableMap<String, String>
                val prefixKey = "${email}_$regionCode"
                for (key in accountUuidMap.keys) {
                    if (key.startsWith(prefixKey, ignoreCase = true)) {
                        return accountUuidMap[key] ?: ""
                    }
                }
                return ""
            }
            return ""
        }

        @JvmStatic
        fun getDeviceName(): String {
            var deviceName = ""
            // Up to API 31 (S), the Bluetooth name from secure settings is tried first; a null
            // setting becomes "" via orEmpty.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
                deviceName = Settings.Secure.getString(Utils.getApp().contentResolver, "bluetooth_name")
                    .orEmpty()
            }
            // Falls back to the model, prefixed by the manufacturer unless the model already
            // contains it (case-sensitive): "Google" and "Pixel 6" give "Google Pixel 6".
            if (deviceName.isEmpty()) {
                deviceName = Build.MODEL
                val manufacturer = Build.MANUFACTURER
                if (!deviceName.contains(manufacturer, ignoreCase = false)) {
                    deviceName = "$manufacturer $deviceName"
                }
            }
            return deviceName
        }

        /**
         * Returns true if this state is a [Resource.Success] with non-null data.
         */
        @JvmStatic
        fun hasValue(state: Resource<*>?): Boolean {
            return state is Resource.Success<*> && state.data != null
        }

        /** Whether this state is a [Resource.Success], whatever its data. */
        @JvmStatic
        fun isSuccess(state: Resource<*>?): Boolean = state is Resource.Success<*>

        /**
         * Uses the system display density; adding 0.5 before truncation rounds positive values to
         * the nearest pixel. For example, 10 dp at 2.75 gives 27.5 + 0.5, which becomes 28.
         */
        @JvmStatic
        fun dpToPx(dp: Int): Int {
            val density = Resources.getSystem().displayMetrics.density
            return (dp * density + 0.5f).toInt()
        }

        /**
         * Same formula as dpToPx.
         */
        @JvmStatic
        fun dipToPx(dpValue: Int): Int {
            val scale = Resources.getSystem().displayMetrics.density
            return (dpValue * scale + 0.5f).toInt()
        }
    }
}
