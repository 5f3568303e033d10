/*
 * Returns whether the fragment's player is fullscreen, and a null or false fullscreen value yields
 * false.
 */
package app.ipc.ui2

import app.device.state2.PlayerState
import host.PlayerHost
import com.client.ipc.fragment.IpcPlaybackFragment

class IsPlaybackEnabledAction(private val fragment: IpcPlaybackFragment) : Function0<Boolean> {
	override fun invoke(): Boolean {
		return (PlayerHost.getPlayer(fragment) as PlayerState).fullscreen.value == true
	}
}
