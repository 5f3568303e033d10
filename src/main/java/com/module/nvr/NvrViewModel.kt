package com.module.nvr

import androidx.lifecycle.MutableLiveData
import channel.ChannelUtils
import com.module.basicfunction.BaseActViewModel
import com.module.core.bean.DeviceStatusInfo
import com.module.core.bean.UserInfoResponseBody
import app.device.state2.ChannelState
import app.device.state2.DeviceState
import app.device.state2.PlayerState
import app.event.ValueHolder
import java.util.Date

class NvrViewModel : BaseActViewModel() {
    var playbackIndex = 0
    var currentIndex = 0
    var currentChannelInfo: ChannelState? = null

    var channelLoaded = false

    var deviceStatusInfo: DeviceStatusInfo? = null

    val playMode = MutableLiveData("live")
    val loadingState = MutableLiveData(false)

    val channelIndexLiveData = MutableLiveData<Int>(0)

    val deviceParams = DeviceState()
    val playParam get() = deviceParams
    var selectedChannelKey = "CH1"
    var lastSelectedIndex = -1
    val deviceStatusList: ArrayList<DeviceStatusInfo> = arrayListOf()
    val channelList = arrayListOf<UserInfoResponseBody.ChannelInfo>()

    /** Set by NvrActivity when it is opened at a playback start time (with dateSelected). */
    var playbackChannelKey = ""
    var playbackDateTime: Date? = null

    /** Emit after the device info of this NVR or its channel statuses were applied. */
    val abilityUpdate = MutableLiveData<Unit>()
    val statusUpdate = MutableLiveData<Unit>()

    /** True while the intercom of the selected channel is open. */
    val talking = MutableLiveData(false)

    /** Set while a grid update switches the selected channel. */
    var isSwitchingChannel = false

    /** Set once the first channel list restored the saved grid selection. */
    var selectionRestored = false

    /** The player state of the selected channel, as the playback screens name it. */
    val curPlayObserver: MutableLiveData<PlayerState>
        get() = playerState
    val playObserver: MutableLiveData<PlayerState>
        get() = playerState


    /**
     * These calls target the device alias; selectChannel decides which channel each feature acts
     * on.
     */
    override fun setMirror(enabled: Boolean, force: Boolean) =
        mirrorFunction.setMirror(deviceParams.deviceAlias, enabled, force)

    override fun setPrivacyMode(enabled: Boolean) =
        privacyFunction.setPrivacyMode(deviceParams.deviceAlias, enabled)

    override fun stopSirenAlarm() =
        sirenFunction.queryAlarm(deviceParams.deviceAlias, false)

    override fun setSpotlight(enabled: Boolean) =
        spotlightFunction.loadSpotlight(deviceParams.deviceAlias, enabled)

    // Device functions and state as the live screen reads them.
    /** The page the NVR screen shows ("live", "playback", "sort"), as the landscape sort button sets it. */
    val sortLive get() = playMode

    /** The settings button of the portrait title bar: the same settings screen as startPreview. */
    fun reload() = startPreview()
    fun privacySessionSource() = privacyFunction
    fun frameArrivedSource() = spotlightFunction
    fun soundLive() = mute

    /** Whether the live view is expanded; unset until the screen first reports it. */
    val expandState by lazy { MutableLiveData<Boolean>() }

    fun startPreview() {
        BaseActViewModel.openRemoteSetting(
            deviceParams.deviceAlias,
            deviceParams.cloudId,
            deviceParams.deviceKey,
            deviceParams.productCode,
            selectedChannelKey
        )
    }

    fun navigateToNvr() {
        openShare(
            deviceParams.maxChannels,
            deviceParams.deviceAlias,
            "/nvr/nvr"
        )
    }

    /** 选择频道 */
    fun selectChannel(index: Int) {
        // Re-selection is skipped only when the channel info is already loaded. While
        // currentChannelInfo is null, the same index runs the full setup again, so the initial
        // index 0 still gets applied.
        if (currentIndex == index && currentChannelInfo != null) return
        currentIndex = index
        // Both keys come from the same index, so the preview key and the channel data lookup
        // always point at the same channel.
        selectedChannelKey = ChannelUtils.toChannelKey(index)
        currentChannel = ChannelUtils.toChannelKey(index)
        playerState.value = channelsByKey[currentChannel]

        channelIndexLiveData.value = index
        currentChannelInfo =
            deviceParams.channelMap[selectedChannelKey]
        deviceParams.defaultChannelName = selectedChannelKey
        deviceParams.maxChannels = index
        // 让各功能都作用于当前频道
        spotlightFunction.apply {
            useChannel = true
            channelName = selectedChannelKey
        }
        sirenFunction.apply {
            channel = selectedChannelKey
            alarmEnabled = true
        }
        babyModeFunction.apply {
            channel = selectedChannelKey
        }
        rablightFunction.apply {
            useChannelFilter = true
            channelId = selectedChannelKey
        }
        mirrorFunction.apply {
            useChannelFilter = true
            channelId = selectedChannelKey
        }

        privacyFunction.apply {
            useChannel = true
            channelId = selectedChannelKey
        }

        // Status entries for other devices are ignored, and each matching entry is applied in list
        // order.
        deviceStatusList.forEach {
            if (it.did == deviceParams.deviceAlias) {
                updateStatus(it, index)
            }
        }
        // This fires only after every feature has been switched, so observers refresh against the
        // new channel.
        refreshEvent.value = ValueHolder(Unit)
    }

    // State and names of the multi-channel playback screen (NvrMulPlaybackFragment).
    /** True while the download panel replaces the bottom pager in landscape. */
    val showViewPage = MutableLiveData(false)
    val deviceInfoChanged get() = abilityUpdate
    /** Grid layout mode of the playback pager; savedLayoutMode -1 means none saved yet. */
    val layoutMode = MutableLiveData<Int>()
    var savedLayoutMode = -1
    var skipLayoutReset = false
    var isFullScreen = false

    fun setSelectedChannel(index: Int) = selectChannel(index)

    /** Builds the per-channel player states of this NVR. */
    fun initData() = loadChannels(deviceParams.cloudId)

    fun openSetting() = startPreview()

    fun openShare() = navigateToNvr()

    /** Whether the playback more-menu is open; a tap on the video closes it. */
    val moreMenuVisible = MutableLiveData(false)
    fun menuVisible() = moreMenuVisible

    // The single-channel playback screen's names.
    /** Raised when another channel was selected, so a running playback stops. */
    val channelChanged = MutableLiveData(false)
    val changeChannel get() = currentChannel
    val toggleControlEvent = MutableLiveData(false)
    val shareStateChanged get() = abilityUpdate
    val channelInfo get() = channelIndexLiveData

    fun shareDevice() = navigateToNvr()

    fun openDeviceSetting() = startPreview()

    // The R8 click dispatchers' names (app/clicks, app/doorbell, core/rx).
    val did get() = deviceParams.deviceAlias
    /** The screen mode, "live" or "playback"; NvrActivity shows the matching fragment. */
    val logTag get() = playMode

    fun switchToLive() {
        playMode.value = "live"
    }

    fun getCurrentState() = playerState
    val selectedChannelNo get() = currentIndex
    /** Raised when a channel is picked in the video line's channel menu. */
    val filterChanged get() = channelChanged

    fun playLiveVideo(channelKey: String) = selectChannel(ChannelUtils.parseChannel(channelKey))

    /** Stops the playback stream of the selected channel. */
    fun stopPlayback() {
        playerHolder.player?.let { if (it.playing) it.stop() }
    }

    /** Opens the playback stream of the selected channel again. */
    fun reloadPlayback() {
        playerHolder.player?.let {
            if (it.playing) it.stop()
            it.play()
        }
    }

    override fun onCleared() {
        super.onCleared()
    }
}
