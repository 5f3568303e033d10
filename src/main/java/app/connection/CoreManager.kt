/*
 * Sets up the native SDK once when an instance is built, and exposes lazily created managers and
 * request helpers as properties. The init block copies two model assets to disk and reads this
 * process's open-file limit to size the socket budget. It then creates the cache directory,
 * serializes an InitSdkParam to JSON and passes it to clientInit. Last, it rebuilds the shared
 * ApiAuthChecker.authBeans list of API paths with flags and hands that list to registerMsg.
 */
package app.connection

import android.annotation.SuppressLint
import android.content.Context
import android.os.Process
import android.text.TextUtils
import app.client.ClientFactory
import app.client.DeviceNchRequests
import app.client.DeviceUpgradeRequests
import app.delauth.UserManager
import app.device.param.AlarmSirenRepository
import app.device.param.MirrorRequests
import app.device.param.SuccessStatus
import app.json.JsonUtils
import app.lullaby.LullabyManager
import app.message2.MessageRequester
import app.multisearch.MultiSearchManager
import app.playback.model.PlayManager
import app.request.ApiAuthChecker
import app.util.AppUtils
import com.module.core.bean.InitSdkParam
import com.module.core.bean.RegisterApiBean
import com.module.core.cloudstorage.CloudStorageManager
import com.module.core.talk.TalkDefine
import com.tencent.mars.xlog.Log
import app.download.FeedbackOwner
import talk.TalkFunctionManager
import java.io.File
import java.io.RandomAccessFile

/**
 * The Context is passed to UserManager and used in init, but it is not kept in a property, so the
 * instance holds no reference of its own to it.
 */
class CoreManager(context: Context) {

    /**
     * Built eagerly at construction, unlike the lazy properties below, so any failure in
     * UserManager's constructor aborts the CoreManager construction.
     */
    val client: UserManager =
        UserManager(context)
    /**
     * Each lazy property builds its value on first read. Kotlin's default lazy mode is
     * synchronized, so concurrent first reads still produce one value per CoreManager.
     */
    val cloudStorage: CloudStorageManager by lazy { CloudStorageManager() }
    /**
     * This lazy wraps an object declaration, so every read returns that same singleton, not a new
     * instance.
     */
    val apiService by lazy { DeviceNchRequests }
    val deviceManager by lazy { LullabyManager() }
    val deviceRegistry by lazy { MessageRequester() }
    val dataStore by lazy { TalkFunctionManager() }
    val httpClient by lazy { ClientFactory() }
    val mirrorRequests by lazy { MirrorRequests }
    val taskRunner by lazy { MultiSearchManager() }
    val accountStore by lazy { DeviceUpgradeRequests }
    val streamController by lazy { PlayManager() }
    val feedbackOwner by lazy { FeedbackOwner() }
    val alarmSirenRepository by lazy { AlarmSirenRepository }
    val sessionStore by lazy { SuccessStatus() }

    // Lazy holders that are created but never read.
    private val fileCopier by lazy { AppUtils }
    private val clockSource by lazy { sellevia.EventBus() }

    /**
     * Nothing in this class assigns it, so it starts null and readers must handle null.
     */
    var callbackHolder: RsConnection? = null

    // Reads the "Max open files" limit; fails with an exception when the line is not found.
    private fun readOpenFileLimit(file: RandomAccessFile): Int {
        // The loop ends only by returning or throwing. At end of file readLine yields null, and
        // assigning that to the non-null String throws, which init catches to keep the 1024
        // default.
        while (true) {
            var line: String = file.readLine()
            if (!line.contains("Max open files")) continue
            // Example: "Max open files   32768   32768   files" becomes "32768   32768"; the split
            // on single spaces gives empty tokens between runs of spaces, and they are skipped.
            line = line.replace("Max open files", "").replace("files", "").trim { it <= ' ' }
            for (str in line.split(" ")) {
                if (TextUtils.isEmpty(str)) continue
                // The first non-empty token, the soft limit, is returned. A non-numeric token
                // makes toInt throw, which init's catch handles; the finally block also closes the
                // file.
                file.close()
                return str.toInt()
            }
        }
    }

    companion object {

        @JvmStatic
        @SuppressLint("StaticFieldLeak")
        @Volatile
        var instance: CoreManager? = null

    }

    init {
        Log.i("CoreManager", "init")
        // The paths are computed once and reused, so the copied files and the paths sent in
        // InitSdkParam match.
        val aecPathName1 = TalkDefine.getModelPath(context, "encrypt_dtln_aec_128_1.tflite")
        val aecPathName2 = TalkDefine.getModelPath(context, "encrypt_dtln_aec_128_2.tflite")
        AppUtils.copyAssetToFile(context, "encrypt_dtln_aec_128_1.tflite", aecPathName1)
        AppUtils.copyAssetToFile(context, "encrypt_dtln_aec_128_2.tflite", aecPathName2)
        // Fallback used when /proc/<pid>/limits cannot be read or parsed.
        var maxSocket = 1024
        var file: RandomAccessFile? = null
        try {
            file = RandomAccessFile("/proc/" + Process.myPid() + "/limits", "r")
            maxSocket = readOpenFileLimit(file)
        } catch (e: Exception) {
            Log.w("FileUtils", e.message)
        } finally {
            file?.close()
        }
        // Integer division: a limit of 32768 gives 10922, and the 1024 fallback gives 341.
        maxSocket = maxSocket / 3
        val cacheFileDir = context.filesDir.path + "/SDKCache"
        if (TextUtils.isEmpty(cacheFileDir)) {
            null
        } else {
            File(cacheFileDir)
        }?.run { if (!exists()) mkdirs() else isDirectory }
        // Arguments are positional, so their order must match the InitSdkParam constructor. The
        // model paths and maxSocket come from the steps above.
        val param = InitSdkParam(
            cacheFileDir,
            context.filesDir.path + "/log",
            "info",
            10,
            2,
            aecPathName1,
            aecPathName2,
            "SDK_LICENSE_KEY_PLACEHOLDER",
            maxSocket
        )
        // The SDK receives the parameters as a single JSON string. The returned code is only
        // written to the log below, and init continues whatever its value.
        val ret = SdkManager.sdk.clientInit(
            JsonUtils.toJson(param));
        Log.i("CoreManager", "rs_cloud_client_init ret: ${ret}  sdk_build_version: ${SdkManager.sdk.getSdkBuildVersion2()}, build time: " +
                "${SdkManager.sdk.getSdkBuildTime2()}, rs_sdk_version: ${SdkManager.sdk.getSdkVersion()}, " +
                "maxSocket: ${maxSocket}")
        // The shared list is cleared before it is refilled, so constructing CoreManager again does
        // not duplicate entries.
        ApiAuthChecker.authBeans.also { it?.clear() }.apply {
            // Every add uses ?., so when authBeans is null the block does nothing, the run block
            // below sees null, and registerMsg is not called. Each entry pairs a path with a
            // Boolean, and entries keep the order in which they are added.
            this?.add(RegisterApiBean("/usr/add_dev",true))
            this?.add(RegisterApiBean("/usr/del_dev",true))
            this?.add(RegisterApiBean("/usr/set_dev_name",true))
            this?.add(RegisterApiBean("/usr/dev_sort",true))
            this?.add(RegisterApiBean("/usr/nch_del_dev",true))
            this?.add(RegisterApiBean("/usr/add_dev_v2",true))
            this?.add(RegisterApiBean("/usr/reg",false))
            this?.add(RegisterApiBean("/usr/send_email",false))
            this?.add(RegisterApiBean("/usr/auth_pwd",false))
            this?.add(RegisterApiBean("/usr/auth_code",false))
            this?.add(RegisterApiBean("/usr/auth",false))
            this?.add(RegisterApiBean("/usr/auth_token",false))
            this?.add(RegisterApiBean("/usr/del_auth_token",false))
            this?.add(RegisterApiBean("/usr/forgot_pwd",true))
            this?.add(RegisterApiBean("/usr/forget_pwd",false))
            this?.add(RegisterApiBean("/usr/change_pwd",true))
            this?.add(RegisterApiBean("/usr/set_name",true))
            this?.add(RegisterApiBean("/usr/set_mfa",true))
            this?.add(RegisterApiBean("/usr/trust_terminal",true))
            this?.add(RegisterApiBean("/usr/del_terminal",true))
            this?.add(RegisterApiBean("/usr/set_terminal_name",true))
            this?.add(RegisterApiBean("/usr/get_terminals",true))
            this?.add(RegisterApiBean("/usr/share_dev",true))
            this?.add(RegisterApiBean("/usr/share_dev_v2",true))
            this?.add(RegisterApiBean("/usr/set_usr_right",true))
            this?.add(RegisterApiBean("/usr/cancel_sharing_dev",true))
            this?.add(RegisterApiBean("/usr/get_share_devices",true))
            this?.add(RegisterApiBean("/usr/sub_usr_info",true))
            this?.add(RegisterApiBean("/usr/sub_dev_state",true))
            this?.add(RegisterApiBean("/usr/set_friend_nickname",true))
            this?.add(RegisterApiBean("/usr/accept_share_dev",true))
            this?.add(RegisterApiBean("/usr/two-factor",true))
            this?.add(RegisterApiBean("/usr/unsubscribe",true))
            this?.add(RegisterApiBean("/usr/logout",true))
            this?.add(RegisterApiBean("/usr/set_terminal_trust",true))
            this?.add(RegisterApiBean("/usr/feedback",true))
            this?.add(RegisterApiBean("/usr/nch_accept_share_dev",true))
            this?.add(RegisterApiBean("/usr/nch_get_share_devices",true))
            this?.add(RegisterApiBean("/usr/nch_set_usr_right",true))
            this?.add(RegisterApiBean("/usr/get_uid_auth_token",true))
            this?.add(RegisterApiBean("/usr/get_cloud_month_data",true))
            this?.add(RegisterApiBean("/usr/set_push_param",true))
            this?.add(RegisterApiBean("/usr/msg_center/set_push_notdisturb",true))
            this?.add(RegisterApiBean("/usr/msg_center/set_dev_notdisturb",true))
            this?.add(RegisterApiBean("/usr/msg_center/get_unread_num",true))
            this?.add(RegisterApiBean("/usr/msg_center/get_alarm_msg",true))
            this?.add(RegisterApiBean("/usr/msg_center/get_system_msg",true))
            this?.add(RegisterApiBean("/usr/msg_center/set_alarm_msg",true))
            this?.add(RegisterApiBean("/usr/msg_center/set_system_msg",true))
            this?.add(RegisterApiBean("/usr/add_group",true))
            this?.add(RegisterApiBean("/usr/set_group_name",true))
            this?.add(RegisterApiBean("/usr/del_group",true))
            this?.add(RegisterApiBean("/usr/get_share_groups",true))
            this?.add(RegisterApiBean("/usr/share_group",true))
            this?.add(RegisterApiBean("/usr/cancel_sharing_group",true))
            this?.add(RegisterApiBean("/usr/accept_share_group",true))
            this?.add(RegisterApiBean("/usr/remove_group",true))
            this?.add(RegisterApiBean("/usr/get_scene_linkage",true))
            this?.add(RegisterApiBean("/usr/add_scene_linkage",true))
            this?.add(RegisterApiBean("/usr/del_scene_linkage",true))
            this?.add(RegisterApiBean("/usr/set_scene_name",true))
            this?.add(RegisterApiBean("/usr/set_scene_param",true))
            this?.add(RegisterApiBean("/usr/set_scene_switch",true))
            this?.add(RegisterApiBean("/usr/set_batch_switch",true))
            this?.add(RegisterApiBean("/usr/set_batch_instructions",true))
            this?.add(RegisterApiBean("/usr/exec_batch_instructions",true))
        }.run {
            // registerMsg is called only with a non-empty list, serialized as JSON.
            if (this?.isNotEmpty() == true) SdkManager.sdk.registerMsg(JsonUtils.toJson(this))
        }
    }
}
