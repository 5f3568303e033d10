/*
 * Callback that applies a toggled baby mode flag to the fragment's alarm and spotlight.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcCtrlFragment

class BabyModeToggleAction(private val fragment: IpcCtrlFragment) : Function1<Boolean, Unit> {
	override fun invoke(babyMode: Boolean) {
		IpcCtrlFragment.setAlarmAndSpotlight(fragment, babyMode)
	}
}
