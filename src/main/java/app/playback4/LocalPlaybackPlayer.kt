/*
 * Plays a local recording for one uid through the SDK. createHandle builds a LocalPlayInfo on the
 * first call and later refreshes only its surface sizes. It then sends the request as JSON and
 * routes SDK status strings to playStateListener. onPlayStatus stops on file errors or at the end
 * of the file, and destroyHandle stops the session by playHandle.
 */
package app.playback4

import app.connection.CoreManager
import app.connection.SdkManager
import app.json.JsonUtils
import app.playback.model.LocalPlayInfo
import com.tencent.mars.xlog.Log
import player.BasePlayer

class LocalPlaybackPlayer(val uid: String) : BasePlayer() {

    private var localRequest: LocalPlayInfo? = null

    private val muted = false

    val dispatcher = StatusHolder()

    override fun createHandle(): Long {
        if (localRequest != null) {
            localRequest!!.setSurfaceWidth(surfaces.surfaceWidth)
            localRequest!!.setSurfaceHeight(surfaces.surfaceHeight)
            localRequest!!.setSurface2Width(surfaces.surface2Width)
            localRequest!!.setSurface2Height(surfaces.surface2Height)
        } else {
            localRequest =
                LocalPlayInfo(
                    uid,
                    surfaces.surfaceWidth,
                    surfaces.surfaceHeight,
                    surfaces.surface2Width,
                    surfaces.surface2Height
                )
        }
        val streamController = CoreManager.instance!!.streamController
        val surface = surfaces.surface!!
        val request = localRequest!!
        val callback = playStateListener
        val param = JsonUtils.toJson(request)
        Log.e(streamController.TAG, "startLocalPlay: $param")
        // Passes null as the second surface, so only the primary surface is attached even though
        // the JSON carries second surface sizes.
        return SdkManager.sdk.startLocalPlayback(param, surface, null, 0) { status ->
            callback.onCallback(status)
        }
    }

    override fun destroyHandle(): Boolean {
        return CoreManager.instance!!.streamController.stopPlay(playHandle)
    }

    override fun hasSecondSurface(): Boolean {
        return muted
    }


    override fun onPlayStatus(status: String) {
        // "file play end" notifies listeners before stopping. The two failure statuses stop
        // without notifying anyone, and any other status is ignored.
        when (status) {
            "file create failed" -> stop()
            "file play end" -> {
               dispatchCallbacks {
               it.onStatusChanged(status) }
                stop()
            }
            "file write failed" -> {
                stop()

            }
        }
    }


}
