package com.client.ipc.viewmodel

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

    /**
     * Once playback runs at normal speed the fast-forward icon becomes usable.
     */
    fun updatePlaybackConfig(normalSpeed: Boolean) {
        fastForwardIcon.value = if (normalSpeed) R.drawable.ic_playback_ffx1 else R.drawable.ic_playback_ffx1_invalid
    }
}
