/*
 * Passes the received boolean unchanged to the preview view model's setSpeakIcon.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

class PreviewHandleToggleLambda(val fragment: IpcPreviewFragment) : (Boolean) -> Unit {
    override fun invoke(handle: Boolean) {
        fragment.viewModel.setSpeakIcon(handle)
    }
}
