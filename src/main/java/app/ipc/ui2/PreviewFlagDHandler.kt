package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

/** A stream switch sets the HD icon. */
class PreviewFlagDHandler(private val fragment: IpcPreviewFragment) : (Boolean) -> Unit {
    override fun invoke(mainStream: Boolean) {
        fragment.viewModel.setStreamIcon(mainStream)
    }
}
