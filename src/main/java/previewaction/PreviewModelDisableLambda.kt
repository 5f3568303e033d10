package previewaction

import com.client.ipc.fragment.IpcPreviewFragment

/** The light state sets the spotlight icon. */
class PreviewModelDisableLambda(private val fragment: IpcPreviewFragment) : (Boolean) -> Unit {
    override fun invoke(lightOn: Boolean) {
        fragment.viewModel.setSpotlightIcon(lightOn)
    }
}
