/*
 * Wraps playback SDK calls for one player session. Each wrapper first rejects a zero session
 * through checkSession, builds a JSON argument where the SDK call takes one, requires
 * CoreManager.instance to be set, calls SdkManager.sdk, and, except startAsyncCapture, reports
 * success as a zero return code. The companion object keeps no state of its own, so these wrappers
 * can be called in any order. Two helpers stand apart: createSoundMode maps a mode number to a
 * configured PageIndexer, and getAppLanguage picks a language from configuration and the app
 * context locale.
 */
package app.playback

import android.text.TextUtils
import com.tencent.mars.xlog.Log
import app.connection.CoreManager
import app.connection.SdkManager
import app.paging.GridPageIndexer
import app.paging.OffsetPageIndexer
import app.paging.PageIndexer
import app.paging.PairedPageIndexer
import app.paging.TriplePageIndexer
import app.sdk.ImageSelectListener
import org.json.JSONObject
import util.ConfigReader
import com.blankj.utilcode.util.LanguageUtils

/**
 * The static SDK wrappers and preference helpers of the player; the library internals merged into
 * this class by R8 stand in PlayFunctionManagerLibraryParts.kt, outside the build.
 */
class PlayFunctionManager {

    companion object {

        @JvmStatic
        fun checkSession(session: Long, msg: String) {
            // A zero session throws IllegalArgumentException naming the caller through msg, so no
            // SDK call is ever made with a zero handle.
            if (session == 0L) {
                throw IllegalArgumentException("checkSession msg: $msg session is 0L, please check")
            }
        }

        @JvmStatic
        fun sendMouseEvent(session: Long, x: Float, y: Float, z: Float, action: Int, doubleClick: Boolean): Boolean {
            checkSession(session, "mouseEvent")
            CoreManager.instance!!
            // The Boolean doubleClick goes to the SDK as an Int, 1 for true and 0 for false.
            val ret = SdkManager.sdk.androidMouseEvent(session, x, y, z, action, if (doubleClick) 1 else 0)
            // Any nonzero SDK return code counts as failure, as in every Boolean wrapper here.
            return ret == 0
        }

        @JvmStatic
        fun sendMouseEventDefault(session: Long, x: Float, y: Float, z: Float, action: Int) {
            // Always sends doubleClick as false and drops the Boolean result, so callers cannot
            // see a failure.
            sendMouseEvent(session, x, y, z, action, false)
        }


        /**
         * 设置播放方式
         */
        @JvmStatic
        fun setPlayMode(session: Long, mode: String): Boolean {
            checkSession(session, "setPlayMode")
            CoreManager.instance!!
            val ret = SdkManager.sdk.setPlayMode(session, mode)
            Log.d(
                "PlayFunctionManager",
                "setPlayMode $mode, ret：$ret"
            )
            return ret == 0
        }

        @JvmStatic
        fun startRecord(session: Long, videoPath: String, picPath: String): Boolean {
            checkSession(session, "startRecord")
            val json = JSONObject()
            // The keys are sent exactly as written, spaces included, so renaming one changes what
            // the SDK receives.
            json.put("file name", videoPath)
            json.put("picture name", picPath)
            json.put("max single file size", 0)
            // Fails fast when the core has not been initialized.
            CoreManager.instance!!
            val ret = SdkManager.sdk.startRecord(session, json.toString())
            Log.d(
                "PlayFunctionManager",
                "startRecord: $session, ret：$ret"
            )
            return ret == 0
        }

        @JvmStatic
        fun captureFrame(session: Long, filePath: String): Boolean {
            checkSession(session, "capture")
            CoreManager.instance!!
            val ret = SdkManager.sdk.capturePicture(session, filePath)
            Log.d(
                "PlayFunctionManager",
                "capture: $session, ret：$ret"
            )
            return ret == 0
        }

        @JvmStatic
        fun createSoundMode(type: Int): PageIndexer = when(type){
            0 -> GridPageIndexer().apply { size = 1;span = 1;padding = type }
            1 -> GridPageIndexer().apply { size = 2;span = 2;padding = type }
            2 -> GridPageIndexer().apply { size = 3;span = 3;padding = type }
            // Modes 3 to 5 all use size 4 and span 4 and differ only in the PageIndexer subclass.
            3 -> OffsetPageIndexer().apply { size = 4;span = 4;padding = type }
            4 -> PairedPageIndexer().apply { size = 4;span = 4;padding = type }
            5 -> TriplePageIndexer().apply { size = 4;span = 4;padding = type }
            else -> throw IllegalArgumentException("not support modeType: $type")
        }

        @JvmStatic
        fun closeSound(session: Long): Boolean {
            checkSession(session, "closeSound")
            CoreManager.instance!!
            val ret = SdkManager.sdk.closeSound(session)
            Log.i(
                "PlayFunctionManager",
                "closeSound: $session, ret：$ret"
            )
            return ret == 0
        }

        @JvmStatic
        fun getAppLanguage(): String {
            // A missing or empty configured default falls back to "en", since TextUtils.isEmpty
            // treats null as empty.
            var appLanguage = ConfigReader.getValue("rs_push_default_language")
            if (TextUtils.isEmpty(appLanguage)) {
                appLanguage = "en"
            }
            val rs_push_support_language = ConfigReader.getValue("rs_push_support_language")
            Log.i("PushHelper", "default_language: " +
                    appLanguage + ", rs_push_support_language: " + rs_push_support_language)
            // An empty support setting gives an empty list, so the default is kept. Otherwise
            // entries are split on commas and trimmed, so "en, de" gives [en, de].
            val languages = if (TextUtils.isEmpty(rs_push_support_language)) emptyList() else rs_push_support_language!!.split(",").map { it.trim() }
            val appContextLanguage = LanguageUtils.getAppContextLanguage().language
            Log.i("PushHelper", "appContextLanguage: $appContextLanguage, support languages: $languages")
            // If the app context language is in the supported list, it replaces the default. With
            // support "en,de", context "de" returns "de" and context "fr" returns the configured
            // default.
            val index = languages.indexOf(appContextLanguage)// 优先使用系统语言
            if (index != -1) {
                appLanguage = appContextLanguage
            }
            Log.i("PushHelper", "app_language should be: $appLanguage")
            // Cannot be null here, because the empty case was replaced by "en" above.
            return appLanguage!!
        }

        /**
         * 停止录制
         */
        @JvmStatic
        fun stopRecord(sdkHandle: Long): Boolean {
            checkSession(sdkHandle, "stopRecord")
            CoreManager.instance!!
            val ret = SdkManager.sdk.stopRecord(sdkHandle)
            Log.d(
                "PlayFunctionManager",
                "stopRecord: $sdkHandle, ret：$ret"
            )
            return ret == 0
        }

        @JvmStatic
        fun openSound(session: Long): Boolean {
            checkSession(session, "openSound")
            CoreManager.instance!!
            val ret = SdkManager.sdk.openSound(session)
            Log.i(
                "PlayFunctionManager",
                "openSound: $session, ret：$ret"
            )
            return ret == 0
        }

        @JvmStatic
        fun startAsyncCapture(session: Long, picturePath: String, width: Int, height: Int, callback: ImageSelectListener): Long {
            checkSession(session, "startAsyncCapture")
            val json = JSONObject()
            json.put("picture name", picturePath)
            json.put("picture name width", width)
            json.put("picture name height", height)
            // Fails fast when the core has not been initialized.
            CoreManager.instance!!
            // The callback is handed straight to the SDK. The raw Long result is returned
            // unchanged, not turned into a Boolean like the other wrappers.
            val ret = SdkManager.sdk.startAsyncCapturePicture(session, json.toString(), callback)
            Log.d(
                "PlayFunctionManager",
                "startAsyncCapture ret: $ret   session: $session"
            )
            return ret
        }

        @JvmStatic
        fun setVideoProportion(session: Long, proportion: String): Boolean {
            checkSession(session, "setVideoProportion")
            val json = JSONObject()
            // The proportion string is wrapped in a JSON object under the key "proportion" instead
            // of being passed bare.
            json.put("proportion", proportion)
            // Fails fast when the core has not been initialized.
            CoreManager.instance!!
            val ret = SdkManager.sdk.setVideoProportion(session, json.toString())
            Log.d(
                "PlayFunctionManager",
                "setVideoProportion $json, ret：$ret"
            )
            return ret == 0
        }

        @JvmStatic
        fun switchStreamType(session: Long, stream: String): Boolean {
            checkSession(session, "switchStreamType")
            val json = JSONObject()
            // The stream value is sent under the key "stream type", space included. The Boolean
            // result only reflects whether the SDK returned zero.
            json.put("stream type", stream)
            // Fails fast when the core has not been initialized.
            CoreManager.instance!!
            val ret = SdkManager.sdk.switchStreamType(session, json.toString())
            Log.d(
                "PlayFunctionManager",
                "[$session] switchStreamType：$json, ret：$ret"
            )
            return ret == 0
        }
    }

}
