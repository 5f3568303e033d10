package com.client.doorbell

import app.device.state2.PlayerState
import android.view.View
import androidx.lifecycle.MutableLiveData
import repository.DoorbellRepository
import app.config.ConfigStore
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

    /** Playback start time a ring message asks for; playbackFlag tells it was set. */
    var playbackYear = 0
    var playbackMonth = 0
    var playbackDay = 0
    var playbackFlag = false
    var playbackDate = 0L

    val channelTag = MutableLiveData<String>()
    val callFinished = MutableLiveData(false)
    private val connection = MutableLiveData<Boolean>()
    private val talk = MutableLiveData<Boolean>()
    private val displayControls = MutableLiveData<Boolean>()

    class LoadingState {
        val loadingStarted = MutableLiveData<Unit>()
        val loadingFinished = MutableLiveData<Unit>()
    }

    class UpgradeProgress {
        val upgradeResult = MutableLiveData<Boolean>()
        val upgradeProgress = MutableLiveData<Int>()
    }

    class VersionCheck {
        val newVersion = MutableLiveData<String>()
        val checkFinished = MutableLiveData<Boolean>()
    }

    private val loading = LoadingState()
    private val upgrade = UpgradeProgress()
    private val version = VersionCheck()

    /** Page shown in the doorbell screen: "live" or "playback". */
    val pageType = MutableLiveData("live")
    val modeLive: MutableLiveData<String>
        get() = pageType
    val isFullscreen = MutableLiveData(false)
    val isFullScreen: MutableLiveData<Boolean>
        get() = isFullscreen
    val displayModeLive: MutableLiveData<String>
        get() = displayMode
    val deviceState: DeviceState
        get() = deviceInfo
    private val bottomSheetShown = MutableLiveData(false)
    private val selected = MutableLiveData<Any?>()

    /** True while the playback page's bottom sheet is expanded. */
    fun bottomSheetVisible(): MutableLiveData<Boolean> = bottomSheetShown

    /** The recording picked in the video line, handed to the download page. */
    fun selectedVideo(): MutableLiveData<Any?> = selected

    fun bindCloudId(cloudId: String) {
        deviceInfo.cloudId = cloudId
    }

    fun playerState(): MutableLiveData<PlayerState> = playerState

    /** Whether the doorbell is online, for the call page. */
    fun previewState(): MutableLiveData<Boolean> = online
    fun connectionState(): MutableLiveData<Boolean> = connection
    fun talkState(): MutableLiveData<Boolean> = talk
    fun displayControlsState(): MutableLiveData<Boolean> = displayControls
    fun loadingState(): LoadingState = loading
    fun upgradeState(): UpgradeProgress = upgrade
    fun versionCheck(): VersionCheck = version

    /** The preview panel and baby-mode LiveData, as DoorbellLiveFragment names them. */
    fun modeState() = selectedPanel

    val modeEvent get() = babyMode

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
            .withString("uid", info.userId).withString("appUuid", ConfigStore.ConfigHolder.getAccountConfig().getAppUuid()).withInt("channelNo", config.channel)
            .withString("channel", config.channelName).withString("devStreamEncrypt", info.streamEncryptionJson).withString("chnStreamEncrypt", config.streamEncryptionJson)
            .withString("deviceType", info.productCode).withString("voiceMode", voiceMode).withBoolean("startTalk", startTalk)
            .navigation() as BaseFragment
    }

    override fun onCleared() {
        super.onCleared()
    }
}
