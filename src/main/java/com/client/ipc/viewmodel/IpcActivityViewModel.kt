package com.client.ipc.viewmodel

import androidx.lifecycle.MutableLiveData
import app.device.state2.ChannelState
import app.device.state2.DeviceState
import app.event.ValueHolder
import app.device.state2.PlayerState
import app.playback2.PreviewMode
import channel.ChannelUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.module.basicfunction.BaseActViewModel
import com.module.core.bean.DeviceStatusInfo

/**
 * State of one camera screen, shared by the activity and its live, control and playback
 * fragments. [state] describes the device and [activityModel] the abilities of its only channel.
 */
class IpcActivityViewModel : BaseActViewModel() {

    val state = DeviceState()

    /**
     * Abilities and rights of channel CH1, refreshed from each device info update.
     */
    val activityModel = ChannelState()

    val deviceNameData = MutableLiveData<String>()

    /**
     * Emits after the device info and [activityModel] have been refreshed.
     */
    val refreshTrigger = MutableLiveData<Unit>()

    /**
     * Tab to show in the live container: 0 live, 1 playback. Each selection is handled once.
     */
    val pageIndex = MutableLiveData<ValueHolder<Int>>()

    val portraitMode = MutableLiveData(true)

    /**
     * True while the talk panel is open.
     */
    val talking = MutableLiveData(false)

    /** The playback start a message or push asked for (dateSelected tells it was given). */
    var startMillis = 0L

    /**
     * Set by a back press; the next onPause then releases the preview player.
     */
    var isExiting = false


    /** Ids of the shown device and its only channel, as the live and playback pages read them. */
    inner class DeviceIds {
        val did: String
            get() = state.deviceAlias
        val deviceId: String
            get() = state.deviceAlias
        val devId: String
            get() = state.deviceAlias
        val devName: String
            get() = state.deviceName
        val cloudId: String
            get() = state.cloudId
        val channelId: String
            get() = ChannelUtils.toChannelKey(activityModel.channel)
        val channel: String
            get() = channelId
    }

    /** The abilities of the only channel and the device's state, as the live page applies them. */
    inner class DeviceStatus {
        val error: Boolean
            get() = online.value != true
        val quality: Boolean
            get() = activityModel.mainStreamEnabled
        val light: Boolean
            get() = activityModel.spotlightEnabled
        val mute: Boolean
            get() = !activityModel.speakEnabled
        /** Only the owner of a device may restart it. */
        val reboot: Boolean
            get() = !activityModel.shared
        val onlineState: Boolean
            get() = online.value == true
        val hasCloud: Boolean
            get() = activityModel.hasPermission()
        val hasCloudTrial = false
        val hasCloudPlan = false
        val hasRecord: Boolean
            get() = activityModel.hasPermission()
        val mainStream: Boolean
            get() = activityModel.mainStreamEnabled
        val hasAudio: Boolean
            get() = activityModel.speakEnabled
    }

    val abilityStatus = DeviceStatus()
    val ipcInfo: DeviceIds
        get() = deviceInfo

    /** Opens the device settings of this camera's channel; from is the route asking. */
    fun openRemoteSetting(channel: String, deviceId: String, from: String) =
        BaseActViewModel.openRemoteSetting(deviceId, state.cloudId, state.deviceKey, state.productCode, channel)

    val deviceInfo = DeviceIds()
    val devInfo: DeviceIds
        get() = deviceInfo
    val currentDeviceInfo: DeviceIds
        get() = deviceInfo

    fun currentDevice(): DeviceIds = deviceInfo

    /** Time values of the live view: the recording time and the date shown on the video. */
    inner class DeviceParams {
        val elapsedTime: MutableLiveData<Long>
            get() = this@IpcActivityViewModel.elapsedTime
        val liveDate = MutableLiveData<String>()
    }

    val deviceParams = DeviceParams()

    class UiState {
        var audioOn = false
    }

    val uiState = UiState()
    val audioState = MutableLiveData<Boolean>()

    /** Whether the live view records; state is the preview's last reported state. */
    class PreviewState {
        var isRecording = false
        var state: Any? = null
    }

    val previewState = PreviewState()
    val previewHolder: PreviewState
        get() = previewState

    val playbackEnabled = MutableLiveData(false)
    /** The preview mode asked for by the landscape title bar, as a PreviewMode ordinal. */
    val previewLive = MutableLiveData<ValueHolder<Int>>()
    val isOnlineLive: MutableLiveData<Boolean>
        get() = online

    fun deviceOnline(): MutableLiveData<Boolean> = online


    /** Asks the playback page to start over; the value is the page to show. */
    val resetEvent = MutableLiveData<ValueHolder<Int>>()

    /** Opens route for channel channelNo of device did. */
    fun openPage(channelNo: Int, did: String, route: String) {
        ARouter.getInstance().build(route).withString("did", did).withInt("channelNo", channelNo).navigation()
    }

    fun openPreview(channelNo: Int, did: String, route: String) {
        openPage(channelNo, did, route)
    }

    /** Stops the cloud or SD card playback of this device. */
    fun stopPlayback() {
        playerHolder.player?.stop()
    }

    /** The spotlight state the device reports, applied to the live view's spotlight tool. */
    val postStateLive get() = spotlight

    /** Status code of the device; 2 means it is upgrading (the upgrade state its channels report). */
    val statusCodeLive get() = upgradeState

    /** Emits once the live view may start, so sound can be switched on. */
    val readyState = MutableLiveData<Unit>()

    /** Loads the device's channels, which refreshes abilities and status. */
    fun initDevice() {
        loadChannels(state.cloudId)
    }

    fun previewMode(): MutableLiveData<PreviewMode> = selectedPanel

    private val stopLive = MutableLiveData(false)

    /** Set when playback should stop; a tap on the video clears it. */
    fun stopFlag(): MutableLiveData<Boolean> = stopLive

    private val cloudSelected = MutableLiveData(false)
    private val cloudStartTime = MutableLiveData<Long>()

    /** True while playback shows cloud storage instead of the device's SD card. */
    fun isCloudStorageSelected(): MutableLiveData<Boolean> = cloudSelected

    /** Start of the cloud recording to play; null or 0 means the latest one. */
    fun getCloudStorageTime(): MutableLiveData<Long> = cloudStartTime

    override fun setSpotlight(enabled: Boolean) {
        spotlightFunction.loadSpotlight(state.deviceAlias, enabled)
    }

    override fun setRabLight(enabled: Boolean) {
        rablightFunction.loadRABlight(state.deviceAlias, enabled)
    }

    override fun setMirror(vertical: Boolean, horizontal: Boolean) {
        mirrorFunction.setMirror(state.deviceAlias, vertical, horizontal)
    }

    override fun stopSirenAlarm() {
        sirenFunction.queryAlarm(state.deviceAlias, false)
    }

    override fun setPrivacyMode(enabled: Boolean) {
        privacyFunction.setPrivacyMode(state.deviceAlias, enabled)
    }

    /**
     * Applies a status push of this device to the live data of channel 0.
     */
    fun updateDeviceStatus(status: DeviceStatusInfo, maxChannels: Int) {
        updateStatus(status, activityModel.channel)
        updateUpgrade(status)
    }
}
