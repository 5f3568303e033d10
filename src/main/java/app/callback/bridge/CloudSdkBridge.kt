/*
 * Implements SdkClient by forwarding each call to the JniHandler method of matching name, with the
 * same arguments in the same order, and returns its result unchanged. The bridge keeps no state of
 * its own: the Long sess values and String params pass through untouched. Methods that take a
 * listener wrap it in a small adapter object before the native call. Each such method uses a
 * different adapter class and builds a new one on every call.
 */
package app.callback.bridge

import android.view.Surface
import com.ralrivia.sdk.JniHandler
import app.sdk.SdkClient
import app.sdk.SearchCallback
import app.sdk.JsonCallback
import app.sdk.ImageSelectListener

/**
 * Having no fields, one instance can serve any number of sessions; the sess argument alone decides
 * which session a call acts on.
 */
class CloudSdkBridge : SdkClient {
    /**
     * Expression bodies infer their return types from the JniHandler calls, which must stay
     * compatible with what SdkClient declares.
     */
    override fun seekByTime(sess: Long, param: String) = JniHandler.rs_cloud_seek_by_time(sess, param)

    override fun switchStreamType(sess: Long, param: String) = JniHandler.rs_cloud_switch_stream_type(sess, param)

    override fun startRecord(sess: Long, param: String) = JniHandler.rs_cloud_start_record(sess, param)

    /**
     * A fresh ParamCallbackForwarder is created per call, and the native side receives that
     * wrapper, not the listener itself.
     */
    override fun startAsyncCapturePicture(sess: Long, param: String, callback: ImageSelectListener) = JniHandler.rs_cloud_start_async_capture_picture(sess, param, ParamCallbackForwarder(callback))

    override fun startTalkToDevice(sess: Long, param: String, callback: ImageSelectListener) = JniHandler.rs_cloud_start_talk_to_device(sess, param, JsonCallbackRelay(callback))

    override fun setPlayMode(sess: Long, param: String) = JniHandler.rs_cloud_set_play_mode(sess, param)

    /**
     * Unlike most methods this takes no sess, so the search is started from param alone.
     */
    override fun startMultiSearch(param: String, callback: SearchCallback) = JniHandler.rs_cloud_start_multi_search(param, CallbackAdapter(callback))

    /**
     * The Long returned by the native start call is handed straight back to the caller.
     */
    override fun startPreview(sess: Long, param: String, surface: Surface, codecSurface: Surface?, displayType: Int, callback: ImageSelectListener): Long {
        return JniHandler.rs_cloud_start_preview(sess, param, surface, codecSurface, displayType, JsonCallbackNotifier(callback))
    }

    override fun clientInit(param: String) = JniHandler.rs_cloud_client_init(param)

    /**
     * The JsonCallback is wrapped in StringCallbackForwarder, a different adapter from the ones
     * used for ImageSelectListener.
     */
    override fun storageStartSearch(sess: Long, callback: JsonCallback) = JniHandler.rs_cloud_storage_start_search(sess, StringCallbackForwarder(callback))

    override fun storageStartDownloadByTime(sess: Long, param: String, callback: ImageSelectListener) = JniHandler.rs_cloud_storage_start_download_by_time(sess, param, ParamCallbackDispatcher(callback))

    /**
     * file_name is the only input; no session is involved.
     */
    override fun getFileTime(file_name: String): String = JniHandler.rs_cloud_get_file_time(file_name)

    /**
     * surface is required while codecSurface may be null; both go to native unchanged, together
     * with displayType.
     */
    override fun startRemotePlayback(sess: Long, param: String, surface: Surface, codecSurface: Surface?, displayType: Int, callback: ImageSelectListener) = JniHandler.rs_cloud_start_remote_playback(sess, param, surface, codecSurface, displayType, ParamCallbackNotifier(callback))

    override fun afterReturnForeground(param: String) = JniHandler.rs_cloud_after_return_foreground(param)

    override fun setVideoProportion(sess: Long, param: String) = JniHandler.rs_cloud_set_video_proportion(sess, param)

    override fun beforeEnterBackground(param: String) = JniHandler.rs_cloud_before_enter_background(param)

    override fun networkStatusChanged(param: String) = JniHandler.rs_cloud_network_status_changed(param)

    override fun startDownloadByFile(sess: Long, param: String, callback: ImageSelectListener) = JniHandler.rs_cloud_start_download_by_file(sess, param, JsonCallbackDispatcher(callback))

    /**
     * The wrapper is built even when callback is null, so native always receives a non-null
     * NullableStringCallbackForwarder.
     */
    override fun operateCall(sess: Long, param: String, callback: JsonCallback?) = JniHandler.rs_cloud_operate_call(sess, param, NullableStringCallbackForwarder(callback))

    override fun startLocalPlayback(param: String, surface: Surface, codecSurface: Surface?, displayType: Int, callback: ImageSelectListener) = JniHandler.rs_cloud_start_local_playback(param, surface, codecSurface, displayType, JsonCallbackPublisher(callback))

    override fun storageStartDownloadByFile(sess: Long, param: String, callback: ImageSelectListener) = JniHandler.rs_cloud_storage_start_download_by_file(sess, param, ParamCallbackRelay(callback))

    override fun capturePicture(sess: Long, param: String) = JniHandler.rs_cloud_capture_picture(sess, param)

    override fun talkVoiceChange(sess: Long, param: String) = JniHandler.rs_cloud_talk_voice_change(sess, param)

    /**
     * As with operateCall, a null listener still yields a non-null NullableParamCallbackForwarder
     * for native.
     */
    override fun operateQueueCreate(param: String, callback: ImageSelectListener?) = JniHandler.rs_cloud_operate_queue_create(param, NullableParamCallbackForwarder(callback))

    override fun storageStartPlayback(sess: Long, param: String, surface: Surface, codecSurface: Surface?, displayType: Int, callback: ImageSelectListener) = JniHandler.rs_cloud_storage_start_playback(sess, param, surface, codecSurface, displayType, ParamCallbackPublisher(callback))

    override fun storageCreate(sess: Long, param: String) = JniHandler.rs_cloud_storage_create(sess, param)

    override fun startSendTalkData(sess: Long, param: String) = JniHandler.rs_cloud_start_send_talk_data(sess, param)

    override fun startTalkToChannel(sess: Long, param: String, callback: ImageSelectListener) = JniHandler.rs_cloud_start_talk_to_channel(sess, param, JsonCallbackForwarder(callback))

    override fun registerMsg(param: String) = JniHandler.rs_cloud_register_msg(param)

    /**
     * The 2 suffix exists only on the Kotlin side; this calls JniHandler.getSdkBuildTime, which
     * lacks the rs_cloud_ prefix.
     */
    override fun getSdkBuildTime2(): String = JniHandler.getSdkBuildTime()

    override fun storageDestroy(sess: Long) = JniHandler.rs_cloud_storage_destroy(sess)

    override fun getSdkBuildVersion2(): String = JniHandler.getSdkBuildVersion()

    override fun getCurrentTimeMillisecond(sess: Long) = JniHandler.rs_cloud_get_current_time_millisecond(sess)

    override fun stopTalk(sess: Long) = JniHandler.rs_cloud_stop_talk(sess)

    /**
     * Unlike the two build queries, this uses the native function with the rs_cloud_ prefix.
     */
    override fun getSdkVersion(): String = JniHandler.rs_cloud_sdk_version()

    override fun closeTalkRecord(sess: Long) = JniHandler.rs_cloud_close_talk_record(sess)

    override fun storageStopDownload(sess: Long) = JniHandler.rs_cloud_storage_stop_download(sess)

    override fun openTalkRecord(sess: Long) = JniHandler.rs_cloud_open_talk_record(sess)

    override fun stopPreview(sess: Long) = JniHandler.rs_cloud_stop_preview(sess)

    override fun stopRecord(sess: Long) = JniHandler.rs_cloud_stop_record(sess)

    override fun closeSound(sess: Long) = JniHandler.rs_cloud_close_sound(sess)

    /**
     * windowIndexPercent is forwarded without range checks.
     */
    override fun adjustWindowSplitPercent(sess: Long, windowIndexPercent: Int) = JniHandler.rs_cloud_adjust_window_split_percent(sess, windowIndexPercent)

    override fun stopSendTalkData(sess: Long) = JniHandler.rs_cloud_stop_send_talk_data(sess)

    override fun storageStopPlayback(sess: Long) = JniHandler.rs_cloud_storage_stop_playback(sess)

    override fun operateQueueDestroy(sess: Long) = JniHandler.rs_cloud_operate_queue_destroy(sess)

    override fun openSound(sess: Long) = JniHandler.rs_cloud_open_sound(sess)

    override fun getCurrentTime(sess: Long): String = JniHandler.rs_cloud_get_current_time(sess)

    override fun stopDownload(sess: Long) = JniHandler.rs_cloud_stop_download(sess)

    /**
     * length is passed to native as given, and the returned String comes back unchanged.
     */
    override fun getNetStreamInfo(sess: Long, length: Int): String = JniHandler.rs_cloud_get_net_stream_info(sess, length)

    override fun storageStopSearch(sess: Long) = JniHandler.rs_cloud_storage_stop_search(sess)

    override fun stopPlayback(sess: Long) = JniHandler.rs_cloud_stop_playback(sess)

    /**
     * surface may be null here, unlike in the start methods; width, height and format are
     * forwarded without checks.
     */
    override fun androidSurfaceChanged(sess: Long, width: Int, height: Int, surface: Surface?, format: Int) = JniHandler.rs_cloud_android_surface_changed(sess, width, height, surface, format)

    /**
     * operationId is forwarded together with sess, unchanged.
     */
    override fun operateCancel(sess: Long, operationId: Int) = JniHandler.rs_cloud_operate_cancel(sess, operationId)

    override fun stopAsyncCapturePicture(sess: Long) = JniHandler.rs_cloud_stop_async_capture_picture(sess)

    /**
     * Coordinates, delta, event code and sourceId are forwarded in the same order with no
     * conversion.
     */
    override fun androidMouseEvent(sess: Long, x: Float, y: Float, delta: Float, event: Int, sourceId: Int) = JniHandler.rs_cloud_android_mouse_event(sess, x, y, delta, event, sourceId)
}
