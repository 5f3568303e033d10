/*
 * Plays a device channel's live preview through the SDK. createHandle builds a LivePlayInfo on
 * first use and later refreshes the surface sizes and the stream type from statusHolder. It then
 * starts a preview on the current connection session and routes SDK status strings to
 * playStateListener. onPlayStatus stores fatal statuses and the connection mode in statusHolder
 * before notifying callbacks, and it stops playback only for fatal ones. surfaceDestroyed reaches
 * BasePlayer only when notifySurfaceDestroyed is true.
 */
package app.playback4

import android.view.SurfaceHolder
import app.connection.CoreManager
import app.connection.SdkManager
import app.json.JsonUtils
import app.playback.model.LivePlayInfo
import com.tencent.mars.xlog.Log
import player.BasePlayer

class PreviewPlayer(
    val uid: String,
    val deviceId: String,
    val keyInfo: String = "",
    var msgId: String,
    val channelNo: Int,
    var streamType: String,
    val audioEnabled: Boolean = true,
    val muted: Boolean = false,
    var quality: Int = 0,
    val notifySurfaceDestroyed: Boolean = true,
) : BasePlayer() {

    private var previewRequest: LivePlayInfo? = null

    private val tag = "PreviewPlayer"

    /**
     * Seeded with the constructor's streamType. Restarts read the stream type from here rather
     * than from the streamType property.
     */
    val statusHolder = StatusHolder().also { it.streamType = streamType }

    /** Rows of this player show the channel label as title instead of the device name. */
    var useAltName = false

    /** The bottom half of a split doorbell picture is the selected one. */
    var lowerHalfSelected = false

    /** Window split percent last applied to this stream (adjustWindowSplitPercent). */
    var channelFunction = 0

    override fun onPlayStatus(status: String) {
        when (status) {
            //需要停止播放
            "create decoder failed",
            "no authority",
            "no_permission",
            "unknown error",
            "low_battery",
            "device_upgrading",
            "device playback",
            "not enough bandwidth",
            "max_num" -> {
                // Recorded before stop so callers can read why playback ended; createHandle clears
                // it on the next start.
                statusHolder.lastStatus = status
                dispatchCallbacks {
                    it.onStatusChanged(status)
                }
                stop()
            }
            //提示状态，不需要停止播放
            "p2p mode", "relay mode", "close" -> {
                // For example, "relay mode" stores "relay", "p2p mode" stores "p2p", and "close"
                // stores an empty string.
                val mode =
                    if (status == "relay mode") "relay" else if (status == "p2p mode") "p2p" else ""
                statusHolder.mode = mode
                dispatchCallbacks {
                    it.onStatusChanged(status)
                }
            }
            "connecting" -> {
                // Ignored unless already playing; otherwise pendingPlay is set and listeners are
                // told playing is true.
                if (!playing) return
                pendingPlay = true
                dispatchCallbacks {
                    it.onPlayingChanged(true)
                }
            }
        }
    }


    override fun createHandle(): Long {

        if (previewRequest == null)
            previewRequest =
                LivePlayInfo(
                    deviceId,
                    uid,
                    msgId,
                    surfaces.surfaceWidth,
                    surfaces.surfaceHeight,
                    surfaces.surface2Width,
                    surfaces.surface2Height,
                    channelNo,
                    streamType,
                    audioEnabled
                )
        else {
            previewRequest!!.setSurfaceWidth(surfaces.surfaceWidth)
            previewRequest!!.setSurfaceHeight(surfaces.surfaceHeight)
            previewRequest!!.setSurface2Width(surfaces.surface2Width)
            previewRequest!!.setSurface2Height(surfaces.surface2Height)
            previewRequest!!.setStreamType(statusHolder.streamType)
        }
        // Clears any earlier fatal status so it does not carry over into the new start.
        statusHolder.lastStatus=""
        val streamController = CoreManager.instance!!.streamController
        val surface = surfaces.surface!!
        val request = previewRequest!!
        val callback = playStateListener
        val surface2 = surfaces.surface2
        Log.i(streamController.TAG, "startPreview")
        // With no callbackHolder, this returns 0 without starting a preview.
        val connection = CoreManager.instance!!.callbackHolder ?: return 0L
        val param = JsonUtils.toJson(request)
        val session = SdkManager.sdk.startPreview(connection.connSessionId, param, surface, surface2, quality) { status ->
            callback.onCallback(status)
        }
        Log.e(streamController.TAG, "startPreview session: $session  param: $param")
        return session
    }

    override fun destroyHandle(): Boolean {
        val streamController = CoreManager.instance!!.streamController
        val handle = playHandle
        Log.e(streamController.TAG, "stopPreview: $handle")
        // Treats only an SDK result of 0 as a successful stop.
        return SdkManager.sdk.stopPreview(handle) == 0
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        Log.d(
            tag,
            "[${PreviewPlayer::class.java.simpleName}] surfaceDestroyed, surfaceMode: $surfaceMode"
        )
        // When false, the destruction is only logged and BasePlayer's handling is skipped.
        if (notifySurfaceDestroyed) {
            super.surfaceDestroyed(holder)
        }
    }

    override fun hasSecondSurface(): Boolean {
        return muted
    }

    val userId: String get() = uid

    /** Applies the picture proportion again after the surfaces moved: whole picture in landscape. */
    fun updateFullScreenState() {
        // Landscape uses "picture proportion"; portrait uses "full window".
        app.playback.PlayFunctionManager.setVideoProportion(
            playHandle,
            if (com.blankj.utilcode.util.ScreenUtils.isLandscape()) "picture proportion" else "full window"
        )
    }
}
