package app.ipc.ui2

import app.device.state2.PlayerState
import app.request.Reflects
import com.client.ipc.fragment.IpcPlaybackFragment

class ClearFlagAction(private val fragment: IpcPlaybackFragment) : Function0<Unit> {
	/**
	 * Clears the repeating flag on the PlayerState read from the fragment.
	 */
	override fun invoke() {
		(Reflects.getFragmentValue(fragment) as PlayerState).repeating.value = false
	}
}
