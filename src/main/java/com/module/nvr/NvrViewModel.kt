package com.module.nvr

import androidx.lifecycle.MutableLiveData
import channel.ChannelUtils
import com.module.basicfunction.BaseActViewModel
import com.module.core.bean.DeviceStatusInfo
import app.device.state2.ChannelState
import app.device.state2.DeviceState

class NvrViewModel : BaseActViewModel() {
    var playbackIndex = 0
    var currentChannel = 0
    var currentChannelInfo: ChannelState? = null

    var channelLoaded = false

    var deviceStatusInfo: DeviceStatusInfo? = null

    val playMode = MutableLiveData("live")
    val loadingState = MutableLiveData(false)

    val channelIndexLiveData = MutableLiveData<Int>(0)

    val deviceParams = DeviceState()
    var selectedChannelKey = "CH1"
    var lastSelectedIndex = -1
    val deviceStatusList: ArrayList<DeviceStatusInfo> = arrayListOf()
    val channelList = arrayListOf<Any>()


    /**
     * These calls target the device alias; selectChannel decides which channel each feature acts
     * on.
     */
    override fun setMirror(enabled: Boolean, force: Boolean) =
        mirrorFunction().applyMirror(deviceParams.deviceAlias, enabled, force)

    override fun setPrivacyMode(enabled: Boolean) =
        privacyModeFunction().applyPrivacyMode(deviceParams.deviceAlias, enabled)

    override fun stopSirenAlarm() =
        sirenAlarmFunction().applySirenAlarm(deviceParams.deviceAlias, false)

    override fun setSpotlight(enabled: Boolean) =
        spotlightFunction().applySpotlight(deviceParams.deviceAlias, enabled)

    fun startPreview() {
        BaseActViewModel.launchPreview(
            deviceParams.deviceAlias,
            deviceParams.cloudId,
            deviceParams.deviceKey,
            deviceParams.productCode,
            selectedChannelKey
        )
    }

    fun navigateToNvr() {
        openRoute(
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
        if (currentChannel == index && currentChannelInfo != null) return
        currentChannel = index
        // Both keys come from the same index, so the preview key and the channel data lookup
        // always point at the same channel.
        selectedChannelKey = ChannelUtils.toChannelKey(index)
        currentChannelKey = ChannelUtils.toChannelKey(index)
        selectedChannelData().value = channelDataMap[currentChannelKey]

        channelIndexLiveData.value = index
        currentChannelInfo =
            deviceParams.channelMap[selectedChannelKey]
        deviceParams.defaultChannelName = selectedChannelKey
        deviceParams.maxChannels = index
        // 让各功能都作用于当前频道
        spotlightFunction().apply {
            useChannel = true
            channelName = selectedChannelKey
        }
        sirenAlarmFunction().apply {
            channel = selectedChannelKey
            alarmEnabled = true
        }
        babyModeFunction().apply {
            useChannel = true
            channelId = selectedChannelKey
        }
        lightFunction.apply {
            useChannel = true
            channelId = selectedChannelKey
        }
        mirrorFunction().apply {
            useChannelFilter = true
            channelId = selectedChannelKey
        }

        privacyModeFunction().apply {
            useChannelFilter = true
            channelId = selectedChannelKey
        }

        // Status entries for other devices are ignored, and each matching entry is applied in list
        // order.
        deviceStatusList.forEach {
            if (it.did == deviceParams.deviceAlias) {
                applyDeviceStatus(it, index)
            }
        }
        // This fires only after every feature has been switched, so observers refresh against the
        // new channel.
        refreshEvent().value = Unit
    }

    override fun onCleared() {
        super.onCleared()
    }
}
