/*
 * Restarts the toolbar hide timer when the flag is true, and false does nothing.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

class ReloadOnTrueAction(private val fragment: IpcPreviewFragment) : Function1<Boolean, Unit> {
	override fun invoke(success: Boolean) {
		if (success) {
			fragment.resetHideToolbarTimer()
		}
	}
}
