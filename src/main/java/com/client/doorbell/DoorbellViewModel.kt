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
import app.playback2.PreviewMode
import app.event.ValueHolder
import com.blankj.utilcode.util.Utils
import navigation.ArouterNavigator
import com.module.core.bean.DeviceStatusInfo
import com.module.core.bean.UserInfoResponseBody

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

    /** Playback start time a message asks for (its day goes to year, month and day, with dateSelected). */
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

    /** Page shown in the doorbell screen ("live" or "playback"): the opType the screen switches on. */
    val pageType get() = opType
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

    /** The device is connected although a control was not ready: open function panels close. */
    fun resetState() {
        selectedPanel.value = PreviewMode.NONE
    }

    /** Opens the doorbell's remote settings (as NvrViewModel.startPreview does), on channel "CH1". */
    fun startDoorbellPreview() {
        val info = deviceInfo
        BaseActViewModel.openRemoteSetting(info.deviceAlias, info.cloudId, info.deviceKey, info.productCode, "CH1")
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

    /** The doorbell and its channel as the live screen reads them. */
    inner class Device {
        val did get() = deviceInfo.deviceAlias
        val channel get() = config.channel
        val uuid get() = deviceInfo.userId
        val deviceType get() = deviceInfo.productCode
        val serial get() = deviceInfo.userName
        val deviceName get() = deviceInfo.deviceName
        val nickName get() = deviceInfo.deviceName
        val isShared get() = deviceInfo.sharedFlag
        val deviceId get() = deviceInfo.deviceAlias

        /** A shared device is not upgraded by its guest, so no firmware check runs for it. */
        val skipUpgradeCheck get() = deviceInfo.sharedFlag
    }

    val device = Device()

    /** Device settings as the live screen watches them: changed fires after each ability update. */
    inner class Settings {
        val changed get() = unitEvent
    }

    private val settingsView = Settings()

    fun settings() = settingsView

    fun capability() = config

    fun features() = config

    /** The preview state shared by the doorbell's live and call pages. */
    val liveContext get() = expandedStateLive

    fun notice() = deviceStatus

    fun alert() = siren

    fun callState() = isCallConnected

    private val soundLevelLive = MutableLiveData(0)

    fun soundLevel() = soundLevelLive

    private val voiceShownLive = MutableLiveData(false)

    fun voiceShown() = voiceShownLive

    fun voiceFragment(startTalk: Boolean) = createTalkFragment(startTalk)

    /** True while the doorbell answers talk (full or half duplex). */
    val talkEnabledLive = MutableLiveData(false)

    /** The page the live screen's tabs switched to ("live" or "playback"). */
    val privacyIconLive get() = pageType

    class MuteState {
        var isMuted = false
    }

    /** The user muted the live sound; a new stream then starts without sound. */
    val muteState = MuteState()

    val onlineLive get() = online

    fun buildMenuItems(ability: ChannelState, recording: Boolean, supportCall: Boolean) =
        buildLiveMenu(ability, recording, supportCall)

    /** The device name shown in the title. */
    fun deviceNameData() = title

    /** Channel abilities of the doorbell, refreshed from each device list update. */
    inner class AbilityHolder {
        fun update(dev: UserInfoResponseBody.Dev) = config.applyUserInfo(dev)
    }

    private val abilities = AbilityHolder()

    fun abilityHolder() = abilities

    /** Fires after each ability update (see settings().changed). */
    fun abilityUpdateEvent() = unitEvent

    /** The doorbell's channels from the last device update; the upgrade checks index into it. */
    val pendingItems = ArrayList<UserInfoResponseBody.ChannelInfo>()
    val channelList get() = pendingItems

    /** Firmware of the doorbell's channels (ChannelUpgrade): check, then upgrade one channel. */
    inner class UpgradeHelper {
        fun checkUpgrade(did: String, channel: String?) = channelUpgradeViewModel.fetchChannelUpgrade(did, channel)

        fun startUpgrade(did: String, channel: String) = channelUpgradeViewModel.setChannelUpgrade(did, channel)
    }

    val upgradeHelper = UpgradeHelper()

    /** One firmware query, sent for a device id. */
    class Checker(private val fetch: (String) -> Unit) {
        fun request(did: String) = fetch(did)
    }

    fun channelUpgradeChecker() = Checker { upgradeHelper.checkUpgrade(it, null) }

    fun upgradeStateChecker() = Checker(deviceUpgradeViewModel::fetchDeviceUpgrade)

    /** Online state of the doorbell's channel (channel 0 of the status report). */
    val channelOnline = MutableLiveData(true)

    /** The upgrade state follows each status report of the doorbell. */
    fun refreshStatus(info: DeviceStatusInfo) = updateUpgrade(info)

    /** The page the activity shows ("call", "live", "playback", "upgrade_state" ...). */
    val stateLive get() = opType

    /** The preview player of the doorbell is playing. */
    val isPlaying get() = expandedStateLive.player?.playing == true

    private val tabStateLive get() = fastForwardIcon

    /** The tab the live page selects when it opens (1: playback). */
    fun tabState() = tabStateLive

    /** The ring voice picked for the doorbell's quick reply. */
    var currentVoice = ""

    /** Opens path (e.g. "/ipc/preview") for the doorbell with did. */
    fun openRoute(maxChannels: Int, did: String, path: String) {
        val postcard = ARouter.getInstance().build(path).withString("did", did)
            .withString("KI", deviceInfo.deviceKey).withString("cloudId", deviceInfo.cloudId)
        ArouterNavigator.navigate(Utils.getApp(), postcard)
    }

    fun navigateTo(maxChannels: Int, cloudId: String, path: String) = openRoute(maxChannels, deviceInfo.deviceAlias, path)

    private val disconnectTip = MutableLiveData<ValueHolder<Unit>>()

    /** Asks the page to tell the user the doorbell is not connected. */
    fun getDisconnectTipEvent() = disconnectTip

    /** The doorbell is calling (ringing), as the shared click dispatchers name it. */
    val callingState get() = doorbellCall

    /** Hang up: the call page ends the talk and closes (see shouldFinish). */
    fun onHangUpClick(v: View) {
        shouldFinish.value = true
    }

    /** The doorbell's base station is unlinked; the offline text then names the base station. */
    val baseUnlinked = MutableLiveData(false)

    /** What the doorbell page shows besides its fragment: the retry panel after a failed connection. */
    class UiState {
        val openRetry = MutableLiveData(false)
    }

    val ui = MutableLiveData(UiState())

    /** The user may pick the doorbell's stream: it offers both the main and the sub stream. */
    inner class StreamChoice {
        val enabled get() = config.mainStreamEnabled && config.subStreamEnabled
    }

    private val streamChoice = StreamChoice()

    /** The stream choice, as the live page's handlers name it. */
    fun getAudioEnabled() = streamChoice

    /** The player of the doorbell's (split) live picture: its handle and channel. */
    inner class SplitPlayer {
        val handle get() = expandedStateLive.player?.playHandle ?: 0L
        val channelId get() = config.channelName
    }

    val splitLive = SplitPlayer()

    /** The options the live menu is built with: enabled while a recording runs. */
    inner class MenuOptions {
        val enabled get() = expandedStateLive.recording
    }

    val menuOptions = MenuOptions()
}
