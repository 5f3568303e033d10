/*
 * Unmutes playback by setting the host player's muted value to false. The host player must be a
 * PlayerState, or the cast throws.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPlaybackFragment
import app.device.state2.PlayerState
import host.PlayerHost

internal class PlaybackMuteReset(private val fragment: IpcPlaybackFragment) : () -> Unit {
    override fun invoke() {
        (PlayerHost.getPlayer(fragment) as PlayerState).muted.value = false
    }
}
