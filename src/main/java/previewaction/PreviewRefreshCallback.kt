package previewaction

import com.client.ipc.fragment.IpcPreviewFragment

/** Copies the shared player state into the preview view model again. */
class PreviewRefreshCallback(private val fragment: IpcPreviewFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.updatePlayerState()
    }
}
