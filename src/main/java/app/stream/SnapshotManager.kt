/*
 * Holds the state of one asynchronous cover capture, plus a second record capture handle, on the
 * capture SDK. startCapture records the player's ids, picks the temp and final cover paths and
 * starts the SDK capture. When the SDK reports the end, onCaptureStopped stops the capture and
 * posts outputPath to the result LiveData. CaptureCallback.subscribe reads these same fields to
 * downsample and crop the picture, and it can repoint outputPath.
 */
package app.stream

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import sellevia.EventBus
import app.common.StoragePaths
import app.connection.CoreManager
import app.connection.SdkManager
import app.playback.PlayFunctionManager
import app.playback4.PreviewPlayer
import app.support.ComposedCallback
import app.video.BitUtils
import app.video.getCoverFileName
import app.video.getCoverPath
import com.blankj.utilcode.util.ToastUtils
import com.module.basicfunction.R
import com.tencent.mars.xlog.Log
import org.json.JSONObject

class SnapshotManager {
    /**
     * A nonzero handle marks a running capture; each stop method clears its handle only when the
     * SDK returns 0.
     */
    var captureHandle: Long = 0L
    var recordHandle: Long = 0L
    var channelIndex = 0
    var cropEnabled = false
    var resultLiveData: MutableLiveData<String>? = null
    var player: PreviewPlayer? = null
    var previewName = ""
    var userId: String = ""
    var deviceId: String = ""
    var outputPath: String = ""
    var capturePath: String = ""
    val onCaptureResult: ComposedCallback = ComposedCallback(
        2,
        this
    )
    /** The cover capture reported its end: it is stopped and its path posted. */
    val onCaptureStopped: app.sdk.ImageSelectListener =
        app.sdk.ImageSelectListener { StopHandler(this)(true) }

    fun startCapture(
        player: PreviewPlayer,
        autoCapture: Boolean,
        isFullScreen: Boolean,
        resultLiveData: MutableLiveData<String>?
    ) {
        // Nothing is stored or started unless autoCapture is true, and cropping is enabled only
        // for full-screen previews.
        if (autoCapture) {
            this.resultLiveData = resultLiveData
            this.player = player
            val userId: String = player.userId
            this.userId = userId
            deviceId = player.deviceId
            channelIndex = player.channelNo
            cropEnabled = isFullScreen
            val coverFileName: String = BitUtils.getCoverFileName(channelIndex, deviceId)
            val temp: String = StoragePaths.getTmpDeviceCoversPath(userId)
            // The SDK writes into a temp file named from the channel and device; outputPath is
            // where the processed cover ends up.
            val tempCapturePath = temp + coverFileName + ".jpg"
            this.outputPath = BitUtils.getCoverPath(channelIndex, userId, deviceId)
            this.capturePath = tempCapturePath
            captureHandle = PlayFunctionManager.startAsyncCapture(
                player.playHandle,
                tempCapturePath,
                0,
                0,
                onCaptureStopped
            )
        }
    }

    fun stopCapture() {
        if (recordHandle != 0L) {
            val result: Int = SdkManager.sdk.stopAsyncCapturePicture(recordHandle)
            Log.d("PlayFunctionManager", "stopAsyncCapture: " + recordHandle)
            // On failure the handle is kept, so a later call can retry the stop.
            if (result == 0) {
                recordHandle = 0L
            } else {
                Log.e("CaptureUtil", "stopAsyncCapture failed")
            }
        }
    }

    fun stopCoverCapture() {
        if (captureHandle != 0L) {
            val result: Int = SdkManager.sdk.stopAsyncCapturePicture(captureHandle)
            Log.d("PlayFunctionManager", "stopAsyncCapture: " + captureHandle)
            if (result == 0) {
                captureHandle = 0L
                val mld = resultLiveData
                if (mld != null) {
                    // postValue lets this run off the main thread, and observers still receive the
                    // path on the main thread.
                    mld.postValue(outputPath)
                }
            } else {
                Log.e("CaptureUtil", "stopAsyncCaptureCover failed")
            }
        }
    }

    class CaptureResultHandler(private val manager: SnapshotManager) : Function1<Any?, Unit> {
        override fun invoke(value: Any?) {
            val json = value as String?
            if (!TextUtils.isEmpty(json) && "save picture success" == JSONObject(
                    json
                ).optString("result")
            ) {
                EventBus.get(
                    "PreviewEvent",
                    "captureEvent",
                    String::class.java
                ).setValue(manager.previewName)
                ToastUtils.showShort(R.string.ipc_snapshot_success)
            } else {
                ToastUtils.showShort(R.string.ipc_snapshot_failed)
            }
            // The stop is called whatever the result was.
            manager.stopCapture()
        }
    }

    class StopHandler(private val manager: SnapshotManager) : Function1<Boolean, Unit> {
        override fun invoke(enable: Boolean) {
            // The boolean argument is ignored.
            manager.stopCoverCapture()
        }
    }
}
