/*
 * Supplier that returns the channel held by the view model reached through
 * IpcPreviewFragment.accessViewModel.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

class ReadChannelAction(private val fragment: IpcPreviewFragment) : Function0<Any?> {
	override fun invoke(): Any? {
		return IpcPreviewFragment.accessViewModel(fragment).channel
	}
}
