/*
 * Callback that sets the fragment player's repeating flag to false, and the player must be a
 * PlayerState.
 */
package app.ipc.ui2

import app.device.state2.PlayerState
import host.PlayerHost
import com.client.ipc.fragment.IpcPlaybackFragment

class ClearFlagAction(private val fragment: IpcPlaybackFragment) : Function0<Unit> {
	override fun invoke() {
		(PlayerHost.getPlayer(fragment) as PlayerState).repeating.value = false
	}
}
