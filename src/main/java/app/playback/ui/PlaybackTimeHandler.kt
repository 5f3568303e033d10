package app.playback.ui

import androidx.constraintlayout.core.a_2
import app.device.state2.PlayerState
import com.module.nvr.playback.NvrPlaybackFragment

class PlaybackTimeHandler(
    private val xlogConstants: NvrPlaybackFragment
) : (String) -> Unit {
    override fun invoke(o: String) {
            // After a seek, subtitles are cleared and progress returns to zero.
            xlogConstants.playbackViewModel.seekToDate(o)
            if (!xlogConstants.nvrViewModel.playerState.value!!.subtitles.value.isNullOrEmpty()) (a_2.c(xlogConstants) as PlayerState
                ).subtitle.value = ""
            (a_2.c(xlogConstants) as PlayerState
                ).progress.value = 0
        }
}
