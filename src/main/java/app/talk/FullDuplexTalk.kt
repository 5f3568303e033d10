/*
 * Opens and closes a two-way talk stream through the shared SDK, choosing a device or channel
 * payload by deviceMode. startTalk in the base class reads toDevice and buildTalkInfo, and stores
 * the returned handle that stopTalk and changeVoice later use. Status callbacks reach onTalkOpened
 * on the main thread, and this class forwards them to the listener.
 */
package app.talk

import app.connection.CoreManager
import app.connection.SdkManager
import app.json.JsonUtils.toJson
import app.talk.listener.TalkListener
import com.module.core.talk.ChannelTalkInfo
import com.module.core.talk.DeviceTalkInfo
import com.tencent.mars.xlog.Log
import org.json.JSONObject

/**
 * Utilizes the full-duplex talk method.
 */
class FullDuplexTalk(
    private val did: String,
    private val uid: String,
    private val KI: String,
    private val msgId: String,
    private val streamIndex: Int,
    private val streamEncryption: String,
    private val chnStreamEncryption: String,
    listener: TalkListener?
) : BaseTalk(listener) {
    private val legacyModeLabel = "old mode"

    private val duplexModeLabel = "full duplex"
    // Talks to the device when true, to the channel otherwise
    var deviceMode = true

    /**
     * The handle is cleared only when the SDK returns 0; on any other result it stays set, so the
     * next startTalk calls stopTalk again before opening.
     */
    override fun stopTalk(notify: Boolean) {
        Log.i(CoreManager.instance!!.dataStore.tag, "stopTalk:")
        if (SdkManager.sdk.stopTalk(talkHandle) == 0) {
            talkHandle = 0L
        }
        if (notify) listener?.onTalkStopped()
    }

    /**
     * deviceMode is read when startTalk runs, so changing it affects only the next stream opened.
     */
    override val toDevice get() = deviceMode

    /**
     * The device payload carries the device stream encryption; the channel payload uses
     * streamIndex as the channel, 8000 Hz and the channel encryption.
     */
    override fun buildTalkInfo() = if (deviceMode){
        toJson(
            DeviceTalkInfo(
                did, uid, KI, msgId, legacyModeLabel, streamIndex, true,
                enableRSAec = false, enableDb = false, audioFormat = "",
                streamEncryption = streamEncryption
            )
        )
    }else{
        toJson(
            ChannelTalkInfo(
                did, uid, KI, msgId, duplexModeLabel,
                channel = streamIndex,
                sampleRate = 8000,
                enableAec = true,
                enableRSAec = false,
                audioFormat = "",
                streamEncryption = chnStreamEncryption
            )
        )
    }

    /**
     * Switches the voice mode during the talk session.
     */
    fun changeVoice(mode: String): Boolean {
        // Returns false without a stream; otherwise true only when the SDK returns 0.
        if (talkHandle == 0L) return false
        Log.i(CoreManager.instance!!.dataStore.tag, "changeTalkVoice $talkHandle")
        val body = JSONObject()
        body.put("mode", mode)
        return SdkManager.sdk.talkVoiceChange(talkHandle, body.toString()) == 0
    }

    /**
     * The base class posts this hook for the close, error, busy and success statuses, and each of
     * them reaches the listener as onTalkClosed.
     */
    override fun onTalkOpened() {
        listener?.onTalkClosed()
    }

    override fun start() = startTalk()
}
