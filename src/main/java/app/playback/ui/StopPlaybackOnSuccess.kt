/*
 * On a true result, a playback player that exists and is playing is hidden and stopped. The
 * PlayerState visible flag is cleared before stop is called. False, no player or a stopped player
 * change nothing.
 */
package app.playback.ui

import androidx.constraintlayout.core.NvrPlaybackPlayerState
import app.device.state2.PlayerState
import com.module.nvr.playback.NvrPlaybackFragment

class StopPlaybackOnSuccess(
    private val playPlaybackScalarX: NvrPlaybackFragment
) : (Boolean) -> Unit {
    override fun invoke(succ: Boolean) {
            if (succ) {
                if (playPlaybackScalarX.playbackPlayer?.playing == true
                ) {
                    (NvrPlaybackPlayerState.of(playPlaybackScalarX) as PlayerState).visible.value = false
                    playPlaybackScalarX.playbackPlayer?.stop()
                }
            }
        }
}
