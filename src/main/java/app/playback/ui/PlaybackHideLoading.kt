/*
 * Clears the buffering flag on the fragment's player state, which must cast to PlayerState.
 */
package app.playback.ui

import androidx.constraintlayout.core.NvrPlaybackPlayerState
import app.device.state2.PlayerState
import com.module.nvr.playback.NvrPlaybackFragment

class PlaybackHideLoading(
    private val fragment: NvrPlaybackFragment,
) : () -> Unit {
    override fun invoke() {
        (NvrPlaybackPlayerState.of(fragment) as PlayerState).buffering.value = false
    }
}
