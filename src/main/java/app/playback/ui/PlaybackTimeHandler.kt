/*
 * Seeks the playback view model to the given date string. It clears the PlayerState subtitle when
 * the player state's subtitles are non-empty, then resets progress to 0 so the bar starts over; a
 * null playerState value throws at the !!.
 */
package app.playback.ui

import androidx.constraintlayout.core.NvrPlaybackPlayerState
import app.device.state2.PlayerState
import com.module.nvr.playback.NvrPlaybackFragment

class PlaybackTimeHandler(
    private val xlogConstants: NvrPlaybackFragment
) : (String) -> Unit {
    override fun invoke(o: String) {
            xlogConstants.playbackViewModel.seekToDate(o)
            if (!xlogConstants.nvrViewModel.playerState.value!!.subtitles.value.isNullOrEmpty()) (NvrPlaybackPlayerState.of(xlogConstants) as PlayerState
                ).subtitle.value = ""
            (NvrPlaybackPlayerState.of(xlogConstants) as PlayerState
                ).progress.value = 0
        }
}
