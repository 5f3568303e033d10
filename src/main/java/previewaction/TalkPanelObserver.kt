package previewaction

import com.client.ipc.fragment.IpcPreviewFragment

/** The speak icon is selected while the talk panel is shown. */
class TalkPanelObserver(private val fragment: IpcPreviewFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        fragment.viewModel.setSpeakIcon(visible)
    }
}
