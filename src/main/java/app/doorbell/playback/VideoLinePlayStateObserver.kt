package app.doorbell.playback

import androidx.fragment.app.k_2
import com.client.doorbell.playback.DoorbellPlaybackFragment
import app.device.state2.PlayerState

class VideoLinePlayStateObserver(private val fragment: DoorbellPlaybackFragment) : (Boolean) -> Unit {
    override fun invoke(playing: Boolean) {
        // A stop while connected clears connected. Otherwise connected follows playing only when
        // displayFlag (the record list is shown) is false, not null.
        if ((k_2.b(fragment) as PlayerState).connected.value == true && !playing) {
            (k_2.b(fragment) as PlayerState).connected.value = false
        } else if (fragment.videoLineViewModel.displayFlag.value == false) {
            (k_2.b(fragment) as PlayerState).connected.value = playing
        }
    }
}
