/*
 * Error callback that ignores the throwable, shows the upgrade dialog with false, then dismisses
 * loading.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

class ErrorHandlerAction(private val fragment: IpcPreviewFragment) : Function1<Throwable, Unit> {
	override fun invoke(error: Throwable) {
		IpcPreviewFragment.showUpgradeDialog(fragment, false)
		
		fragment.dismissLoading()
	}
}
