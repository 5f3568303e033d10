package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

/** A status change refreshes every icon; true means the device is offline. */
class PreviewFlagGHandler(private val fragment: IpcPreviewFragment) : (Boolean) -> Unit {
    override fun invoke(offline: Boolean) {
        fragment.viewModel.refreshAllIcons(offline)
    }
}
