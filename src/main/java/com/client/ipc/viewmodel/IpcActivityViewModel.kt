package com.client.ipc.viewmodel

import androidx.lifecycle.MutableLiveData
import app.device.state2.ChannelState
import app.device.state2.DeviceState
import app.event.ValueHolder
import app.playback4.PreviewPlayer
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

    /**
     * Each value asks the live view to confirm and sound the siren.
     */
    val alarmEvent = MutableLiveData<ValueHolder<Unit>>()

    /**
     * Set when playback should start at [startMillis] instead of the latest recording.
     */
    var hasPlaybackStart = false
    var startMillis = 0L

    /**
     * Set by a back press; the next onPause then releases the preview player.
     */
    var isExiting = false

    /**
     * The live player of this device, kept while the preview fragment is recreated.
     */
    var previewPlayer: PreviewPlayer? = null

    override fun setSpotlight(enabled: Boolean) {
        spotlightFunction.loadSpotlight(state.deviceAlias, enabled)
    }

    override fun setRabLight(enabled: Boolean) {
        rablightFunction.loadRABlight(state.deviceAlias, enabled)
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
