/*
 * Returns true only when the PlayerState fullscreen value is exactly true, with null treated as
 * false; the same check as IsFlagOnChecker.
 */
package app.playback.ui

import androidx.constraintlayout.core.NvrPlaybackPlayerState
import app.device.state2.PlayerState
import com.module.nvr.playback.NvrPlaybackFragment

class IsFlagOnCheckerAlt(
    private val createPlaybackFragment: NvrPlaybackFragment
) : () -> Boolean {
    override fun invoke(): Boolean {
            return (NvrPlaybackPlayerState.of(createPlaybackFragment) as PlayerState
                ).fullscreen.value == true
        }
}
