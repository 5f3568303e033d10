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

    /** Set by NvrActivity when it is opened at a playback start time. */
    var playbackTimeSet = false
    var playbackChannelKey = ""
    var playbackDateTime: Date? = null

    /** Emit after the device info of this NVR or its channel statuses were applied. */
    val abilityUpdate = MutableLiveData<Unit>()
    val statusUpdate = MutableLiveData<Unit>()

    /** Grid layout mode of the live pager. */
    val splitMode = MutableLiveData<Int>()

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

    fun startPreview() {
        BaseActViewModel.openFenvaTec(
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

    override fun onCleared() {
        super.onCleared()
    }
}
