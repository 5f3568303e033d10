package previewaction

import com.client.ipc.fragment.IpcPreviewFragment

/** The PTZ icon is selected while the PTZ panel is shown. */
class PtzPanelObserver(private val fragment: IpcPreviewFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        fragment.viewModel.setPtzIcon(visible)
    }
}
