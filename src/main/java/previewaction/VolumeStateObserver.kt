package previewaction

import com.client.ipc.fragment.IpcPreviewFragment

/** The sound icon follows the live sound state. */
class VolumeStateObserver(private val fragment: IpcPreviewFragment) : (Boolean) -> Unit {
    override fun invoke(soundOn: Boolean) {
        fragment.viewModel.setSoundIcon(soundOn)
    }
}
