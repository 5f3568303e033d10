package com.client.ipc.viewmodel

import androidx.lifecycle.MutableLiveData
import com.module.basicfunction.BasePlaybackViewModel
import com.module.basicfunction.R

/**
 * Playback state of one IPC screen.
 */
class IpcPlaybackViewModel : BasePlaybackViewModel() {

    /**
     * Speed sets the device reports (speed_playback); switchPlaybackSpeed steps through them.
     */
    var speedPlayback: List<List<String>>?
        get() = supportedSpeeds
        set(value) {
            supportedSpeeds = value
        }

    /** The "time / total" text of the seek bar, the same LiveData as dateText. */
    val timeLabelLive: MutableLiveData<String>
        get() = dateText

    /** True while the seek bar is dragged, the same LiveData as stateFlag. */
    val seekingLive: MutableLiveData<Boolean>
        get() = stateFlag

    fun seekToTime(dateTime: String) = seekToDate(dateTime)

    /**
     * Once playback runs at normal speed the fast-forward icon becomes usable; a fast speed keeps
     * the icon switchPlaybackSpeed gave it.
     */
    fun updatePlaybackConfig(normalSpeed: Boolean) {
        if (normalSpeed) fastForwardIcon.value = R.drawable.ic_playback_ffx1
    }
}
