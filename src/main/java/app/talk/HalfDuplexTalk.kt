/*
 * Opens a talk stream for half duplex use through the shared SDK and closes it by its stored
 * handle. Because channelMode is fixed to true, toDevice is false and startTalk always opens a
 * channel stream with the channel payload. Closing statuses from the base class callback reach the
 * listener through onTalkClosed on the main thread.
 */
package app.talk

import app.connection.CoreManager
import app.connection.SdkManager
import app.json.JsonUtils.toJson
import app.talk.listener.TalkListener
import com.module.core.talk.ChannelTalkInfo
import com.module.core.talk.DeviceTalkInfo
import com.tencent.mars.xlog.Log

/**
 * Utilizes the half-duplex talk method.
 */
class HalfDuplexTalk(
    private val did: String,
    private val uid: String,
    private val KI: String,
    private val msgId: String,
    private val streamIndex: Int,
    private val streamEncryption: String,
    listener: TalkListener?
) : BaseTalk(listener) {
    
    private val channelMode = true

    private val duplexModeLabel = "half duplex"

    private val legacyModeLabel = "old mode"

    /**
     * The handle is cleared only on an SDK result of 0, and a notifying stop reports
     * onLiveTalkClosed to the listener.
     */
    override fun stopTalk(notify: Boolean) {
        Log.i(CoreManager.instance!!.dataStore.tag, "stopTalk:")
        if (SdkManager.sdk.stopTalk(talkHandle) == 0) {
            talkHandle = 0L
        }
        if (notify) listener?.onLiveTalkClosed()
    }

    /**
     * Channel payload: streamIndex is the channel, with an 8000 Hz sample rate.
     */
    /** The half duplex talk opens its stream as the full duplex one does; each press then sends on it. */
    override val toDevice get() = !channelMode

    /**
     * The channel payload sends streamIndex as the channel, sampled at 8000 Hz, with echo
     * cancellation enabled.
     */
    override fun buildTalkInfo() = if (channelMode){
        toJson(
            ChannelTalkInfo(
                did, uid, KI, msgId, duplexModeLabel,
                channel = streamIndex,
                sampleRate = 8000,
                enableAec = true,
                enableRSAec = false,
                audioFormat = "",
                streamEncryption = streamEncryption
            )
        )
    }else{
        toJson(
            DeviceTalkInfo(
                did, uid, KI, msgId, legacyModeLabel, streamIndex, false,
                enableRSAec = true, enableDb = false, audioFormat = "",
                streamEncryption = streamEncryption,
            )
        )
    }

    /**
     * The base class posts this for the switch-off, network-frame and device-upgrading statuses.
     */
    override fun onTalkClosed() {
        listener?.onTalkClosed()
    }
}
