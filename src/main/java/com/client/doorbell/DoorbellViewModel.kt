package com.client.doorbell

import android.view.View
import androidx.lifecycle.MutableLiveData
import callstate.DoorbellRepository
import com.module.base.BaseFragment
import com.module.basicfunction.BaseActViewModel
import app.device.state2.DeviceState
import com.alibaba.android.arouter.launcher.ARouter
import app.device.state2.ChannelState
import app.talk.FullDuplexTalk

class DoorbellViewModel: BaseActViewModel() {

    val callState = DoorbellRepository()
    val deviceInfo = DeviceState()
    /**
     * This is created on the first read, normally from createTalkFragment.
     */
    val config: ChannelState by lazy { ChannelState() }
    /**
     * All controller calls below are keyed by deviceAlias, which the activity sets in onCreate
     * before any of them run.
     */
    var USER_CONNECTED = false

    var repository: FullDuplexTalk? = null
    val opType = MutableLiveData("call")
    val displayMode = MutableLiveData("tile")
    val isCallConnected = MutableLiveData(false)
    val isTalkShown = MutableLiveData(false)

    val videoContainer = ArrayList<View>()
    val shouldFinish = MutableLiveData(false)
    /**
     * The default is replaced by the "talk_doorbell_voice_mode" event and passed on to the talk
     * fragment.
     */
    var voiceMode = "normal"

    override fun setAudioState(mute: Boolean, enableSpeaker: Boolean) {
        audioController().setAudio(deviceInfo.deviceAlias,mute,enableSpeaker)
    }

    override fun setSpeakerOn(speakerOn: Boolean) {
        speakerController().setSpeaker(deviceInfo.deviceAlias,speakerOn)
    }

    override fun resetState() {
        recordController().setRecord(deviceInfo.deviceAlias,false)
    }

    override fun setRecording(recording: Boolean) {
        voiceController().setVoice(deviceInfo.deviceAlias,recording)
    }

    fun startDoorbellPreview() {
        val info = deviceInfo
        // Preview always uses channel "CH1".
        BaseActViewModel.startPreview(info.deviceAlias, info.cloudId, info.deviceKey, info.productCode, "CH1")
    }

    fun createTalkFragment(startTalk: Boolean): BaseFragment {
        // The half-duplex talk type is used whenever full-duplex speaking is not enabled on the
        // channel.
        val isHalfTalkType = !config.speakFullEnabled
        val postcard = ARouter.getInstance().build("/talk/talk").withBoolean("isHalfTalkType", isHalfTalkType)
        val info = deviceInfo
        // The cast throws if "/talk/talk" resolves to null or to anything other than a
        // BaseFragment.
        return postcard.withString("KI", info.deviceKey).withString("did", info.deviceAlias).withString("cloudId", info.cloudId)
            .withString("uid", info.uid).withString("appUuid", info.appUuid).withInt("channelNo", info.channelNo)
            .withString("channel", info.channel).withString("devStreamEncrypt", info.devStreamEncrypt).withString("chnStreamEncrypt", config.chnStreamEncrypt)
            .withString("deviceType", info.productCode).withString("voiceMode", voiceMode).withBoolean("startTalk", startTalk)
            .navigation() as BaseFragment
    }

    override fun onCleared() {
        super.onCleared()
    }
}
