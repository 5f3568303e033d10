package app.doorbell.playback

import androidx.fragment.app.DoorbellPlaybackPlayerState
import com.client.doorbell.playback.DoorbellPlaybackFragment
import app.device.state2.PlayerState

class VideoLinePlayStateObserver(private val fragment: DoorbellPlaybackFragment) : (Boolean) -> Unit {
    override fun invoke(playing: Boolean) {
        // A stop while connected clears connected. Otherwise connected follows playing only when
        // displayFlag (the record list is shown) is false, not null.
        if ((DoorbellPlaybackPlayerState.of(fragment) as PlayerState).connected.value == true && !playing) {
            (DoorbellPlaybackPlayerState.of(fragment) as PlayerState).connected.value = false
        } else if (fragment.videoLineViewModel.displayFlag.value == false) {
            (DoorbellPlaybackPlayerState.of(fragment) as PlayerState).connected.value = playing
        }
    }
}
