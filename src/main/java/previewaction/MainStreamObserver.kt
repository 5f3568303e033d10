package previewaction

import com.client.ipc.fragment.IpcPreviewFragment

/** Main stream (HD) or sub stream sets the stream icon. */
class MainStreamObserver(private val fragment: IpcPreviewFragment) : (Boolean) -> Unit {
    override fun invoke(mainStream: Boolean) {
        fragment.viewModel.setStreamIcon(mainStream)
    }
}
