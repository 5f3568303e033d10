/*
 * Reacts to a chosen date string by asking the playback view model to seek there, then clears the
 * player-state subtitle if one is showing and resets volume to 0.
 */
package app.doorbell.playback

import androidx.fragment.app.DoorbellPlaybackPlayerState
import com.client.doorbell.playback.DoorbellPlaybackFragment
import app.device.state2.PlayerState

class DateSelectedObserver(private val fragment: DoorbellPlaybackFragment) : (String) -> Unit {
    override fun invoke(date: String) {
        fragment.playbackViewModel.seekToDate(date)
        // The !! requires playerState to be set before any date arrives; a null value throws here.
        // Volume is also where PlaybackTimeSubscriber posts seek-bar progress.
        val subtitle = fragment.doorbellViewModel.playerState.value!!.subtitle.value
        if (!subtitle.isNullOrEmpty()) {
            (DoorbellPlaybackPlayerState.of(fragment) as PlayerState).subtitle.value = ""
        }
        (DoorbellPlaybackPlayerState.of(fragment) as PlayerState).volume.value = 0
    }
}
