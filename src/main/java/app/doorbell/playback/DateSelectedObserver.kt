package app.doorbell.playback

import androidx.fragment.app.k_2
import com.client.doorbell.playback.DoorbellPlaybackFragment
import app.device.state2.PlayerState

/**
 * Reacts to a picked date by seeking, then resetting the subtitle and seek-bar progress.
 */
class DateSelectedObserver(private val fragment: DoorbellPlaybackFragment) : (String) -> Unit {
    override fun invoke(date: String) {
        fragment.playbackViewModel.seekToDate(date)
        // Throws if playerState has no value yet; only a non-empty subtitle is cleared.
        val subtitle = fragment.doorbellViewModel.playerState.value!!.subtitle.value
        if (!subtitle.isNullOrEmpty()) {
            (k_2.b(fragment) as PlayerState).subtitle.value = ""
        }
        (k_2.b(fragment) as PlayerState).volume.value = 0
    }
}
