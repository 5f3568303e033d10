/*
 * Bridges Java to the native "SDKWrapper" library, which a static initializer loads once when the
 * class is first used. Most members are native declarations for the SDK's init, preview, playback,
 * talk, recording, capture, cloud storage, download and search operations. Many start or create
 * calls return a long, and the related calls take a long as their first argument. Three static
 * Java methods accept a JSON string plus an opaque userData object, and pass the string on when
 * the object implements the matching callback interface. All methods are static, so the class
 * holds no per-instance state.
 */
package com.ralrivia.sdk;

import android.util.Log;

import org.json.JSONException;

import ye.MultiCallback;
import ye.SessionCallback;
import ye.StatusCallback;

public class JniHandler {

    /**
     * The simple class name, "JniHandler", is used as the log tag for the library-load message.
     */
    private static final String TAG = JniHandler.class.getSimpleName();

    static {
        // A load failure is only logged, so class initialization still completes. Any later call
        // to a native method then has no loaded implementation behind it.
        try {
            System.loadLibrary("SDKWrapper");
        } catch (UnsatisfiedLinkError e) {
            Log.i(TAG, "can't load SDKWrapper library");
        }
    }

    /**
     * Forwards the JSON text to userData only if it is a MultiCallback. It declares JSONException,
     * so callers must handle that checked exception.
     */
    public static void cloud_multi_callback(String jsonStr, Object userData) throws JSONException {
        // The JSON is logged before the null and type checks, so calls that are dropped still
        // appear in the log.
        Log.i("======", "cloud_multi_callback:" + jsonStr);
        // A null userData returns quietly, and so does an object of any other type when the
        // instanceof test fails.
        if (null == userData)
            return;
        if (userData instanceof MultiCallback)
            ((MultiCallback)userData).onCallback(jsonStr);
    }
    /**
     * Same pattern for SessionCallback. This method declares no checked exception, unlike the
     * other two callbacks.
     */
    public static void cloud_sess_callback(String jsonStr, Object userData) {
        Log.i("======", "cloud_sess_callback:" + jsonStr);
        if (null == userData)
            return;
        if (userData instanceof SessionCallback)
            ((SessionCallback)userData).onCallback(jsonStr);
    }
    /**
     * Same pattern for StatusCallback. Objects of any other type receive nothing, even if they
     * implement a different callback interface.
     */
    public static void cloud_status_callback(String jsonStr, Object userData) throws JSONException {
        Log.i("======", "cloud_status_callback:" + jsonStr);
        if (null == userData)
            return;
        if (userData instanceof StatusCallback)
            ((StatusCallback)userData).onCallback(jsonStr);
    }
    /**
     * Declared without a body, so it needs the native library loaded by the static block above.
     * The same holds for every native method below.
     */
    public static native String rs_cloud_sdk_version();
    public static native int rs_cloud_register_msg(String inStr);
    public static native int rs_cloud_client_init(String inStr);
    public static native int rs_cloud_client_uninit(String inStr);
    public static native String rs_cloud_get_file_time(String inStr);
    public static native String rs_cloud_get_current_time(long hdl);
    public static native int rs_cloud_seek_by_time(long hdl, String inStr);
    public static native long rs_cloud_get_current_time_millisecond(long hdl);
    public static native int rs_cloud_set_play_mode(long hdl, String inStr);
    public static native int rs_cloud_set_video_proportion(long hdl, String inStr);
    public static native String rs_cloud_get_net_stream_info(long hdl, int type);

    /**
     * Passes an Android Surface as a plain Object, together with a type, an index and a state, for
     * the native side to attach, resize or release.
     */
    public static native int rs_cloud_android_surface_changed(long hdl, int type, int index,Object SurfaceObj, int state);
    /**
     * Passes the touch point along with the screen width and height, so native code can scale the
     * coordinates. The event type is passed as a float.
     */
    public static native int rs_cloud_android_mouse_event(long hdl, float x, float y, float type, int ScreenWidth, int ScreenHeight);

    /**
     * Returns a long handle for the new local playback. The callback object, its flag and userData
     * are all handed to native code as they are.
     */
    public static native long rs_cloud_start_local_playback(String inStr, Object SurfaceObj, Object Callback, int CallbackFlag, Object pUserData);
    public static native long rs_cloud_start_remote_playback(long hdl, String inStr, Object SurfaceObj, Object Callback, int CallbackFlag, Object pUserData);
    public static native long rs_cloud_start_sync_playback(String inStr);
    public static native int rs_cloud_stop_playback(long res);
    public static native boolean rs_cloud_window_in_zoom_status_v1(long res, int index);
    public static native int rs_cloud_fisheye_ptz_control(long hdl, String inStr);
    public static native int rs_cloud_set_fishsye_mode(long hdl, int mode);

    public static native int rs_cloud_capture_picture_v1(long res, String thumb);
    public static native int rs_cloud_start_record(long hdl,String pDstPath);
    public static native int rs_cloud_stop_record(long hdl);
    public static native int rs_cloud_capture_picture(long hdl,String pDstPath);
    /**
     * Returns a long queue handle that a caller keeps for the operate call, cancel and destroy
     * methods, which each take a long.
     */
    public static native long rs_cloud_operate_queue_create(String stringQueueName, Object pUserData);
    public static native int rs_cloud_operate_queue_destroy(long hdl);
    public static native int rs_cloud_operate_call(long hdl, String stringParam, Object pUserData);
    /**
     * Takes the queue handle and an int sequence number to select the queued operation to cancel.
     */
    public static native int rs_cloud_operate_cancel(long queue, int seq);

    public static native int rs_cloud_close_sound(long hdl);
    public static native int rs_cloud_open_sound(long hdl);
    public static native int rs_cloud_set_log_level(String inStr);

    public static native boolean rs_cloud_window_in_zoom_status(long streamID);
    public static native int rs_cloud_adjust_window_split_percent(long streamID, int percent);
    /**
     * Returns a long stream ID. The preview-side methods that follow, such as switching stream
     * type, stopping preview and talk recording, take a long streamID.
     */
    public static native long rs_cloud_start_preview(long res, String deviceID, Object SurfaceObj, Object callback, int streamType, Object pUserData);
    public static native int rs_cloud_switch_stream_type(long streamID, String streamType);
    public static native int rs_cloud_stop_preview(long streamID);
    public static native int rs_cloud_open_talk_record(long streamID);
    public static native int rs_cloud_close_talk_record(long streamID);
    public static native long rs_cloud_start_talk_to_device(long res, String pTalkParams, Object pUserData);
    public static native long rs_cloud_start_talk_to_channel(long res, String pTalkParams, Object pUserData);
    public static native int rs_cloud_stop_talk(long streamID);
    public static native int rs_cloud_start_send_talk_data(long streamID, String pInData);
    public static native int rs_cloud_stop_send_talk_data(long streamID);
    public static native int rs_cloud_talk_voice_change(long streamID, String inStr);
    public static native int rs_cloud_network_status_changed(String netInfo);
    public static native int rs_cloud_before_enter_background(String clientId);
    public static native int rs_cloud_after_return_foreground(String clientId);
    /**
     * Returns a long storage handle. The storage search, playback, download and destroy methods
     * below each take a long as their first argument.
     */
    public static native long rs_cloud_storage_create(long res, String pStorageParams);
    public static native int rs_cloud_storage_start_search(long hdl, Object pUserData);
    public static native int rs_cloud_storage_stop_search(long hdl);
    public static native int rs_cloud_storage_start_playback(long hdl, String pCVREndInfo, Object SurfaceObj, Object PlaybackCallback, int CallbackFlag, Object pUserData);
    public static native int rs_cloud_storage_stop_playback(long hdl);
    public static native int rs_cloud_storage_start_download_by_file(long hdl, String pCVREndInfo, Object VoiceCallbackArg);
    public static native int rs_cloud_storage_stop_download(long hdl);
    public static native int rs_cloud_storage_start_download_by_time(long hdl, String pDownloadInfo, Object VoiceCallbackArg);
    public static native int rs_cloud_storage_destroy(long hdl);
    /**
     * Returns a long for the asynchronous capture, and the matching stop method takes a long.
     */
    public static native long rs_cloud_start_async_capture_picture(long hdl, String pDstPath, Object SnapshotCallback);
    public static native int rs_cloud_stop_async_capture_picture(long res);
    /**
     * Starts a multi-search from JSON parameters and a callback object, and returns a long that
     * the stop method takes.
     */
    public static native long rs_cloud_start_multi_search(String dstparam, Object callback);
    public static native int rs_cloud_stop_multi_search(long hdl);
    public static native long rs_cloud_start_download_by_file(long hdl, String filejson, Object Download);
    public static native long rs_cloud_start_download_by_time(long hdl, String filejson, Object Download);
    public static native int rs_cloud_stop_download(long res);


    /**
     * Returns a fixed version string that is compiled into the Java side, not read from the native
     * library.
     */
    public static String getSdkBuildVersion(){
        return "4.0.8";
    }

    public static String getSdkBuildTime(){
        return "2024-08-09";
    }
}
