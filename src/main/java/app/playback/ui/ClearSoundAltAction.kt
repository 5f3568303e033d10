/*
 * Each call clears the repeating flag of the fragment's PlayerState, obtained through
 * NvrPlaybackPlayerState.of and cast to PlayerState; it does the same as ClearSoundAction.
 */
package app.playback.ui

import androidx.constraintlayout.core.NvrPlaybackPlayerState
import app.device.state2.PlayerState
import com.module.nvr.playback.NvrPlaybackFragment

class ClearSoundAltAction(
    private val createPlaybackFragment: NvrPlaybackFragment
) : () -> Unit {
    override fun invoke() {
            (NvrPlaybackPlayerState.of(createPlaybackFragment) as PlayerState
                ).repeating.value = false
        }
}
