/*
 * Starts a talk session with a device or a channel through the SDK, using the current connection's
 * session id and passing SDK results on to the given callback.
 */
package talk

import com.module.core.talk.ITalkCallback
import com.tencent.mars.xlog.Log
import app.connection.CoreManager
import app.connection.SdkManager

class TalkFunctionManager {

    val tag = "TalkFunctionManager"

    fun startTalkToDevice(
        callback: ITalkCallback,
        id: String,
    ): Long {
        // CoreManager.instance must already exist, or the !! throws. With no callback holder, or
        // no connection, the method returns 0 and never calls the SDK; otherwise it returns the
        // SDK's value.
        val instance = CoreManager.instance!!
        val callbackHolder = instance.callbackHolder ?: return 0
        if (!callbackHolder.isConnected) {
            return 0
        }
        Log.i(tag, "startTalkToDevice: $id")
        return SdkManager
            .sdk.startTalkToDevice(callbackHolder.connSessionId, id) { callback.onCallback(it) }
    }

    fun startTalkToChannel(
        callback: ITalkCallback,
        id: String,
    ): Long {
        // Uses the same guards and return values as startTalkToDevice.
        val instance = CoreManager.instance!!
        val callbackHolder = instance.callbackHolder ?: return 0
        if (!callbackHolder.isConnected) {
            return 0
        }
        Log.i(tag, "startTalkToChannel: $id")
        return SdkManager
            .sdk.startTalkToChannel(callbackHolder.connSessionId, id) { callback.onCallback(it) }
    }

}
