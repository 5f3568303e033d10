/*
 * Callback that passes a menu mode flag to IpcCtrlFragment.updateMenuMode for this fragment.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcCtrlFragment

class CtrlToggleAction(private val fragment: IpcCtrlFragment) : Function1<Boolean, Unit> {
	override fun invoke(menuMode: Boolean) {
		IpcCtrlFragment.updateMenuMode(fragment, menuMode)
	}
}
