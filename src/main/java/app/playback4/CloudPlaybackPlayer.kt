/*
 * Drives remote playback of recordings, over one of two paths chosen by playbackHandle. When
 * playbackHandle is nonzero, createHandle starts cloud storage playback on that handle. Otherwise
 * it builds or refreshes a RemotePlayInfo, sends it as JSON to the SDK on the current connection
 * session, and returns the new session id. SDK status strings reach playStateListener, and
 * onPlayStatus then decides whether to stop or only notify callbacks. destroyHandle takes the same
 * path choice, so playbackHandle must not change between a start and its stop.
 */
package app.playback4

import app.connection.CoreManager
import app.connection.SdkManager
import app.json.JsonUtils
import app.playback.model.RemotePlayInfo
import com.module.core.cloudstorage.CloudStoragePlayback
import com.tencent.mars.xlog.Log
import player.BasePlayer

class CloudPlaybackPlayer(
    val uid: String,
    val deviceId: String,
    val keyInfo: String = "",
    var msgId: String,
    var channelNo: Int = 0,
    private val streamName: String = "",
    var sources: List<String>,
    var beginTime: String,
    var endTime: String,
    val sourceGroups: List<List<String>>,
    private val startOffset: Int = 0,
) : BasePlayer() {

    /**
     * Kept across starts, so a restart reuses this object and refreshes only some of its fields.
     */
    private var cloudRequest: RemotePlayInfo? = null

    /**
     * A nonzero value selects the cloud storage path in both createHandle and destroyHandle;
     * destroyHandle puts it back to 0 only after a successful stop.
     */
    var playbackHandle: Long = 0

    private var cloudPlayback: CloudStoragePlayback? = null
    private val muted = false


    val tag = "PlaybackPlayer"


    val stateHolder = RecordSession()


    override fun createHandle(): Long {
        if (playbackHandle != 0L) {
            // A new CloudStoragePlayback is built on every cloud start, sized from the current
            // primary and second surface dimensions.
            cloudPlayback = CloudStoragePlayback(
                surfaces.surfaceWidth,
                surfaces.surfaceHeight,
                surfaces.surface2Width,
                surfaces.surface2Height
            )
            android.util.Log.d(tag, "startInternal: $playbackHandle,    $cloudRequest")
            CoreManager.instance!!.cloudStorage.cloudStorageStartPlayback(
                playbackHandle,
                cloudPlayback!!,
                surfaces.surface!!,
                surfaces.surface2,
                startOffset,
                playStateListener
            )
           // Hands back the existing handle rather than a new session id.
           return playbackHandle
        }
        // On reuse, only the surface sizes, stream type, record type, time range and channel are
        // refreshed; deviceId, uid, keyInfo, msgId and sourceGroups keep the values from the first
        // build.
        if (cloudRequest != null) {
            cloudRequest!!.setSurfaceWidth(surfaces.surfaceWidth)
            cloudRequest!!.setSurfaceHeight(surfaces.surfaceHeight)
            cloudRequest!!.setSurface2Width(surfaces.surface2Width)
            cloudRequest!!.setSurface2Height(surfaces.surface2Height)
            cloudRequest!!.setStreamType(streamName)
            cloudRequest!!.setRecordType(sources)
            cloudRequest!!.setBeginTime(beginTime)
            cloudRequest!!.setEndTime(endTime)
            cloudRequest!!.setChannel(channelNo)
        } else {
            cloudRequest = RemotePlayInfo(
                deviceId,
                uid,
                keyInfo,
                msgId,
                surfaces.surfaceWidth,
                surfaces.surfaceHeight,
                surfaces.surface2Width,
                surfaces.surface2Height,
                channelNo,
                streamName,
                sources,
                this.beginTime,
                this.endTime,
                sourceGroups
            )
        }
        android.util.Log.d(tag, "______startInternal: $cloudRequest")
        val streamController = CoreManager.instance!!.streamController
        val surface = surfaces.surface!!
        val request = cloudRequest!!
        val callback = playStateListener
        val surface2 = surfaces.surface2
        // With no callbackHolder, this returns 0 without calling the SDK.
        val connection = CoreManager.instance!!.callbackHolder ?: return 0L
        val param = JsonUtils.toJson(request)
        Log.e(streamController.TAG, "startRemotePlay: $param")
        // Each SDK status string is forwarded to the playStateListener captured above.
        return SdkManager.sdk.startRemotePlayback(
            connection.connSessionId,
            param,
            surface,
            surface2,
            startOffset
        ) { status ->
            callback.onCallback(status)
        }
    }

    override fun destroyHandle(): Boolean {
        return if (playbackHandle != 0L) {
            val stopResult =
                CoreManager.instance!!.cloudStorage.cloudStorageStopPlayback(playbackHandle)
            // A failed stop keeps the handle, so the next createHandle or destroyHandle still
            // takes the cloud storage path.
            if (stopResult) {
                playbackHandle = 0
            }
            stopResult
        } else {
            // The non-cloud path stops the session through the stream controller by playHandle.
            CoreManager.instance!!.streamController.stopPlay(playHandle)
        }

    }

    override fun hasSecondSurface(): Boolean {
        // muted is a constant false, so this always reports no second surface.
        return muted
    }

    override fun onPlayStatus(status: String) {
        Log.e(tag, "dispatchStatus: $status")
        // Statuses not listed are ignored. For example, "record no data" stops playback and then
        // notifies listeners, while "file play end" is only passed on and playback is not stopped.
        when (status) {
            "no_permission",
            "max_num",
            "create decoder failed",
            "unknown error",
            "record no data" -> {
                stop()
               dispatchCallbacks {
               it.onStatusChanged(status) }

            }

            "modify hdd",
            "hdd format",
            "close",
            "p2p mode",
            "relay mode",
            "file play end"
            -> {
               dispatchCallbacks {
              it.onStatusChanged(status) }
            }
        }
    }


}
