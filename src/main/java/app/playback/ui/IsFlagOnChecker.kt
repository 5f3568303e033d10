package app.playback.ui

import androidx.constraintlayout.core.a_2
import app.device.state2.PlayerState
import com.module.nvr.playback.NvrPlaybackFragment

class IsFlagOnChecker(
    private val createPlaybackFragment: NvrPlaybackFragment
) : () -> Boolean {
    override fun invoke(): Boolean {
            // A null fullscreen value counts as false rather than as an error.
            return (a_2.c(createPlaybackFragment) as PlayerState
                ).fullscreen.value == true
        }
}
