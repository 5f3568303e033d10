package com.client.ipc.viewmodel

import androidx.lifecycle.MutableLiveData
import app.event.ValueHolder
import app.playback4.PreviewPlayer
import com.module.basicfunction.BasePreviewViewModel

/**
 * Live preview state of one IPC screen. The device ids are copied from [IpcActivityViewModel]
 * when the preview fragment's view is created.
 */
class IpcPreviewViewModel : BasePreviewViewModel() {
    var did = ""
    var category = ""
    var playType = ""

    /** True when the user paused the live view; onResume then does not restart it. */
    var paused = false
    var stopped = false
    var isAudioOn = false
    /** The base's player, under the name the preview fragment sets. */
    var previewPlayer: PreviewPlayer?
        get() = player
        set(value) { player = value }
    var streamTypes: List<String> = emptyList()

    /** True in landscape; the same LiveData as flag. */
    val landscape: MutableLiveData<Boolean>
        get() = flag
    val configurationChanged = MutableLiveData(false)
    val audioToggleEvent = MutableLiveData<ValueHolder<Boolean>>()
    val secondaryAudioToggleEvent = MutableLiveData<ValueHolder<Boolean>>()
    val previewModeEvent = MutableLiveData<ValueHolder<app.playback2.PreviewMode>>()
    val previewStateEvent = MutableLiveData<ValueHolder<Boolean>>()
    val changeEvent = MutableLiveData<ValueHolder<Boolean>>()
    val previewState = MutableLiveData<Boolean>()
    val streamFlag = MutableLiveData<Boolean>()
    val statusFlag = MutableLiveData<Boolean>()
    val playing = MutableLiveData(false)
    val mainStream = MutableLiveData(false)
    // The sound's state as the Sound toggle sets it (setSoundEnabled).
    val volumeState get() = soundSelectedLive
    val connectionAllowed = MutableLiveData<Boolean?>()
    val talkPanelVisible = MutableLiveData(false)
    val ptzPanelVisible = MutableLiveData(false)
    val lullabyContentVisible = MutableLiveData(false)
    val alarmState = MutableLiveData<Boolean>()
    val lightState = MutableLiveData<Boolean>()
    // The ability flags under the names the ability observer sets.
    val light get() = lightLive
    val mute get() = muteSoundLive
    val reboot get() = rebootLive
    /** The device's online state as last reported with its abilities. */
    val onlineStateLive = MutableLiveData<Boolean>()

    /** The landscape title bar's more button: opens the more menu like the tool bar's button. */
    fun checkRemoveDevice() {
        if (!canControl()) return
        markBusy()
        moreEvent.value = ValueHolder(Unit)
    }
    val ptzEnabled = MutableLiveData(false)
    val streamLive = MutableLiveData(false)

    /** Base of the record timer; 0 when no recording is running. */
    private val recordBase = MutableLiveData(0L)

    fun recordBaseTime(): MutableLiveData<Long> = recordBase

    /** Copies a running player's play state. */
    fun updatePlayState(playing: Boolean) {
        playStateLive.value = playing
    }

    /** Shows a recording that the reused player kept running since startTime. */
    fun resumeRecording(startTime: Long) {
        recordingStateLive.value = true
        recordBase.value = startTime
    }

    /** Ends the recording started at startTime, when the screen is no longer visible. */
    fun stopRecording(startTime: Long) {
        if (startTime != 0L) {
            recordingStateLive.value = false
            recordBase.value = 0L
        }
    }

    fun setPrivacyMode(enabled: Boolean) {
        updatePrivacyMode(enabled)
        privacyLive.value = enabled
    }

    /** Starts the live stream of the given type ("main stream" or "sub stream"). */
    fun startStream(streamType: String) {
        switchStream(streamType)
        // A player taken running from the list had its first frame before this view model listened.
        player?.let { if (it.frameReceived) onFrameReady(it.playHandle) }
    }

    /** Live sound switched on or off from another screen. */
    fun onSoundToggled(on: Boolean) {
        setSoundEnabled(on)
    }

    fun setRecordSound(recording: Boolean) = setRecordSoundState(recording)

    fun setHdIcon(mainStream: Boolean) {
        setStreamIcon(mainStream)
    }
}
