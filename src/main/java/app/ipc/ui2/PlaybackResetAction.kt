/*
 * Turns repeating off on the fragment's player state. The value obtained for the fragment must be
 * a PlayerState, or the cast throws.
 */
package app.ipc.ui2

import app.device.state2.PlayerState
import app.request.UnReadNumErrorHandler
import com.client.ipc.fragment.IpcPlaybackFragment

class PlaybackResetAction(private val fragment: IpcPlaybackFragment) : Function0<Unit> {

    override fun invoke() {
        val playerState = UnReadNumErrorHandler.getFragmentValue(fragment) as PlayerState;
        val repeating = playerState.repeating;
        repeating.value = false;
    }
}
