/*
 * Keeps the player state's connected flag in step with a reported signal, but only for the shown
 * channel (date holds its key).
 */
package app.playback.callbacks

import app.device.state2.PlayerState
import com.module.basicfunction.fragment.BaseVideoLineFragment

internal class PlaybackStateSyncHandler(
    private val date: String,
    private val fragment: BaseVideoLineFragment,
    private val state: PlayerState
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (date == fragment.actViewModel.currentChannel) {
            // A false signal clears connected when it is true. Otherwise, while playbackEnabled is
            // false, connected takes the signal, so true sets it true.
            if (state.connected.value == true && !p1) {
                state.connected.value = false
            } else if (fragment.viewModel.playbackEnabled.value == false) {
                state.connected.value = p1
            }
        }
    }
}
