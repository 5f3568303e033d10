/*
 * Wraps a native cloud-storage SDK in session-based calls: cloudStorageCreate serializes a
 * parameter object to JSON and opens a session on the current connection, and the search, download
 * and playback calls then take that session handle, so create must come first and the stop and
 * destroy calls last. Request objects are turned into JSON with JsonUtils before they reach the
 * SDK, and integer return codes become Booleans, with 0 as success. Later results come back
 * through callbacks: JsonCallback for search, DownloadCallback for downloads, and a StringCallback
 * wrapped in CloudStorageCallbackAdapter for playback. Month data comes separately as a Flow from
 * DataApiManager's playback service.
 */
package com.module.core.cloudstorage

import android.view.Surface
import com.google.gson.reflect.TypeToken
import com.module.core.bean.GetCloudMonthDataRequestBody
import com.tencent.mars.xlog.Log
import app.connection.CoreManager
import app.connection.DataApiManager
import app.connection.SdkManager
import download.DownloadCallback
import app.json.JsonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.playback.model.StringCallback
import app.sdk.JsonCallback

class CloudStorageManager {

    private val TAG = "CloudStorageManager"

    /**
     * Holds the session from the latest cloudStorageCreate; the other methods take the session as
     * a parameter and do not read this field.
     */
    var csSession: Long = 0

    val success = "success"

    fun cloudStorageCreate(param: CloudStorageCreate): Long {
        // Throws if CoreManager.instance is null; with no callback holder, or with no live
        // connection, it returns 0 without calling the SDK.
        val callback = CoreManager.instance!!.callbackHolder ?: return 0
        if (!callback.isConnected) {
            return 0
        }
        val conn = callback.connSessionId

        val jsonParam = JsonUtils.toJson(param).also {
            android.util.Log.d(TAG, "cloudStorageCreate: $it")
        }

        val sess = SdkManager.sdk.storageCreate(conn, jsonParam)
        Log.d(TAG, "cloudStorageCreate: $conn, sess：$sess")
        csSession = sess
        return sess
    }

    fun cloudStorageDestroy(session: Long): Boolean {
        val ret = SdkManager.sdk.storageDestroy(session)
        Log.d(TAG, "cloudStorageDestroy: $session, ret：$ret")
        // Any nonzero SDK code becomes false, and the code itself is only logged.
        return ret == 0
    }

    fun cloudStorageStartSearch(session: Long, callback: JsonCallback): Boolean {
        val ret = SdkManager.sdk.storageStartSearch(session, callback)
        Log.d(TAG, "cloudStorageStartSearch session: $session   ret: $ret")
        return ret == 0
    }

    fun cloudStorageStopSearch(session: Long): Boolean {
        val result = SdkManager.sdk.storageStopSearch(session)
        Log.d(TAG, "cloudStorageStopSearch: $session, ret：$result")
        return result == 0
    }

    fun cloudStorageStartDownloadByFile(
        session: Long,
        param: CloudStorageDownLoadByFile,
        downloadCallback: DownloadCallback
    ): Boolean {
        val json = JsonUtils.toJson(param)
        Log.d(TAG, "cloudStorageStartDownloadByFile: $json")
        // Inside the lambda, param is the value the SDK reports, which shadows the request object;
        // each report is passed straight on to downloadCallback.
        val ret = SdkManager.sdk.storageStartDownloadByFile(session, json) { param ->
            Log.d(TAG, "onCallback: $param")
            downloadCallback.onDownloadCallback(param)
        }
        return ret == 0
    }

    fun cloudStorageStartDownloadByTime(session: Long, param: CloudStorageDownLoadByTime, downloadCallback: DownloadCallback): Boolean {
        val json = JsonUtils.toJson(param)
        Log.d(TAG, "cloudStorageStartDownloadByTime: $json")
        val ret = SdkManager.sdk.storageStartDownloadByTime(session, json) { param ->
            Log.d(TAG, "onCallback: $param")
            downloadCallback.onDownloadCallback(param)
        }
        return ret == 0
    }

    fun cloudStorageStopDownload(session: Long): Boolean {
        val ret = SdkManager.sdk.storageStopDownload(session)
        Log.d(TAG, "cloudStorageStopDownload: $session, ret：$ret")
        return ret == 0
    }

    /**
     * surface2 and splitPercent are optional and are passed to the SDK unchanged, so a
     * single-surface call sends null and 0.
     */
    fun cloudStorageStartPlayback(
        session: Long,
        param: CloudStoragePlayback,
        surface: Surface,
        surface2: Surface? = null,
        splitPercent: Int = 0,
        callback: StringCallback
    ): Boolean {
        val json = JsonUtils.toJson(param)
        Log.e(TAG, "cloudStorageStartPlayback: $session ,  $json")
        val ret = SdkManager.sdk.storageStartPlayback(
            session,
            json,
            surface,
            surface2,
            splitPercent,
            CloudStorageCallbackAdapter(callback, 0)
        )
        android.util.Log.d(TAG, "cloudStorageStartPlayback ret: $ret")
        return ret == 0
    }

    fun cloudStorageStopPlayback(session: Long): Boolean {
        val ret = SdkManager.sdk.storageStopPlayback(session)
        Log.d(TAG, "cloudStorageStopPlayback: $session, ret：$ret")
        return ret == 0
    }

    /**
     * The Flow is cold, so nothing is requested until it is collected, and each emitted JSON
     * string is parsed into a list.
     */
    fun getCloudMonthData(param: GetCloudMonthDataRequestBody) : Flow<List<String>> {
        return DataApiManager.apiManager.playbackService.getCloudMonthData(
            JsonUtils.toJson(param)
        ).map {
            // The anonymous TypeToken keeps the List<String> element type, which erasure would
            // otherwise lose at run time.
            JsonUtils.fromJson(it, object : TypeToken<List<String>>(){}.type)
        }
    }

    companion object {
        /**
         * Playback status from the SDK goes to the caller's callback unchanged.
         */
        @JvmStatic
        fun forwardPlaybackCallback(callback: StringCallback, param: String) {
            callback.onCallback(param)
        }
    }

}
