/*
 * Forwards the received boolean unchanged to the preview view model's setPtzIcon.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

class PreviewModelEnableLambda(val fragment: IpcPreviewFragment) : (Boolean) -> Unit {
    override fun invoke(enabledPtz: Boolean) {
        fragment.viewModel.setPtzIcon(enabledPtz)
    }
}
