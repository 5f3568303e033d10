/*
 * Each call sets the repeating flag of the fragment's PlayerState to false, taking the state from
 * NvrPlaybackPlayerState.of and casting it to PlayerState.
 */
package app.playback.ui

import androidx.constraintlayout.core.NvrPlaybackPlayerState
import app.device.state2.PlayerState
import com.module.nvr.playback.NvrPlaybackFragment

class ClearSoundAction(
    private val createPlaybackFragment: NvrPlaybackFragment
) : () -> Unit {
    override fun invoke() {
            (NvrPlaybackPlayerState.of(createPlaybackFragment) as PlayerState
                ).repeating.value = false
        }
}
