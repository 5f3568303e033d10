/*
 * Reports whether the player is fullscreen. The fragment's value must be a PlayerState, and a null
 * fullscreen value counts as false.
 */
package app.ipc.ui2

import app.device.state2.PlayerState
import app.request.UnReadNumErrorHandler
import com.client.ipc.fragment.IpcPlaybackFragment

class PlaybackPlayingPredicate(private val fragment: IpcPlaybackFragment) : Function0<Boolean> {

    override fun invoke(): Boolean {
        val playerState = UnReadNumErrorHandler.getFragmentValue(fragment) as PlayerState;
        return playerState.fullscreen.value == true
    }
}
