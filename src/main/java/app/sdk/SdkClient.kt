/*
 * Declares the device and cloud SDK's native calls as one interface. Each call takes a session
 * handle, a string parameter or both. The start and create calls return a Long handle, which the
 * later control, query, stop and destroy calls take back as sess. Callbacks carry the replies: an
 * ImageSelectListener gets the status JSON of streaming, talk, capture and download sessions, a
 * JsonCallback gets operate and cloud search replies, and a SearchCallback gets the LAN search
 * results.
 */
package app.sdk

import android.view.Surface

/**
 * The device/cloud SDK (libSDKWrapper, reached through com.ralrivia.sdk.JniHandler), one method
 * per native call. SdkManager loads the implementation with ServiceLoader
 * (META-INF/services/app.sdk.SdkClient). Handles (sess) come from operateQueueCreate, startPreview
 * and the other start calls; Int results are 0 on success, operateCall returns the request's seq.
 */
interface SdkClient {
    fun seekByTime(sess: Long, param: String): Int

    fun switchStreamType(sess: Long, param: String): Int

    fun startRecord(sess: Long, param: String): Int

    /**
     * Returns a Long handle, unlike capturePicture, which returns an Int; the progress of this
     * capture comes through callback.
     */
    fun startAsyncCapturePicture(sess: Long, param: String, callback: ImageSelectListener): Long

    fun startTalkToDevice(sess: Long, param: String, callback: ImageSelectListener): Long

    fun setPlayMode(sess: Long, param: String): Int

    fun startMultiSearch(param: String, callback: SearchCallback): Long

    /**
     * codecSurface may be null but surface may not; the returned Long is a handle for the stream
     * calls that take sess.
     */
    fun startPreview(sess: Long, param: String, surface: Surface, codecSurface: Surface?, displayType: Int, callback: ImageSelectListener): Long

    fun clientInit(param: String): Int

    /**
     * Returns an Int rather than a new handle; results arrive as JSON through callback.
     */
    fun storageStartSearch(sess: Long, callback: JsonCallback): Int

    /**
     * Unlike startDownloadByFile, this returns an Int status and not a new handle.
     */
    fun storageStartDownloadByTime(sess: Long, param: String, callback: ImageSelectListener): Int

    /**
     * The only lookup keyed by a file name instead of a session, and the only one that may return
     * null.
     */
    fun getFileTime(file_name: String): String?

    fun startRemotePlayback(sess: Long, param: String, surface: Surface, codecSurface: Surface?, displayType: Int, callback: ImageSelectListener): Long

    /**
     * Takes no session: this call and the two below affect the client as a whole, not one stream.
     */
    fun afterReturnForeground(param: String): Int

    fun setVideoProportion(sess: Long, param: String): Int

    fun beforeEnterBackground(param: String): Int

    fun networkStatusChanged(param: String): Int

    fun startDownloadByFile(sess: Long, param: String, callback: ImageSelectListener): Long

    /**
     * callback is nullable here, unlike the stream start calls.
     */
    fun operateCall(sess: Long, param: String, callback: JsonCallback?): Int

    fun startLocalPlayback(param: String, surface: Surface, codecSurface: Surface?, displayType: Int, callback: ImageSelectListener): Long

    fun storageStartDownloadByFile(sess: Long, param: String, callback: ImageSelectListener): Int

    fun capturePicture(sess: Long, param: String): Int

    fun talkVoiceChange(sess: Long, param: String): Int

    /**
     * callback is nullable; the Long result is a handle for the calls that take sess.
     */
    fun operateQueueCreate(param: String, callback: ImageSelectListener?): Long

    fun storageStartPlayback(sess: Long, param: String, surface: Surface, codecSurface: Surface?, displayType: Int, callback: ImageSelectListener): Int

    /**
     * Creates a second Long handle from an existing sess; storageDestroy takes a handle back.
     */
    fun storageCreate(sess: Long, param: String): Long

    fun startSendTalkData(sess: Long, param: String): Int

    fun startTalkToChannel(sess: Long, param: String, callback: ImageSelectListener): Long

    fun registerMsg(param: String): Int

    fun getSdkBuildTime2(): String

    fun storageDestroy(sess: Long): Int

    fun getSdkBuildVersion2(): String

    fun getCurrentTimeMillisecond(sess: Long): Long

    fun stopTalk(sess: Long): Int

    fun getSdkVersion(): String

    fun closeTalkRecord(sess: Long): Int

    fun storageStopDownload(sess: Long): Int

    fun openTalkRecord(sess: Long): Int

    fun stopPreview(sess: Long): Int

    fun stopRecord(sess: Long): Int

    fun closeSound(sess: Long): Int

    fun adjustWindowSplitPercent(sess: Long, windowIndexPercent: Int): Int

    fun stopSendTalkData(sess: Long): Int

    fun storageStopPlayback(sess: Long): Int

    fun operateQueueDestroy(sess: Long): Int

    fun openSound(sess: Long): Int

    fun getCurrentTime(sess: Long): String

    fun stopDownload(sess: Long): Int

    fun getNetStreamInfo(sess: Long, length: Int): String

    fun storageStopSearch(sess: Long): Int

    fun stopPlayback(sess: Long): Int

    /**
     * Unlike the start calls, surface is nullable here; width, height and format describe the
     * changed surface.
     */
    fun androidSurfaceChanged(sess: Long, width: Int, height: Int, surface: Surface?, format: Int): Int

    fun operateCancel(sess: Long, operationId: Int): Int

    fun stopAsyncCapturePicture(sess: Long): Int

    /**
     * Passes one pointer event to the session: position x, y, a delta, an event code and a source
     * id.
     */
    fun androidMouseEvent(sess: Long, x: Float, y: Float, delta: Float, event: Int, sourceId: Int): Int
}
