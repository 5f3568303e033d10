/*
 * Posts a new ValueHolder(0) as the reset event, creating a fresh holder on every call.
 */
package app.ipc.ui2

import app.event.ValueHolder
import com.client.ipc.fragment.IpcPlaybackFragment

class ResetPlaybackAction(private val fragment: IpcPlaybackFragment) : Function0<Unit> {
	override fun invoke() {
		fragment.actViewModel.resetEvent.value = ValueHolder(0)
	}
}
