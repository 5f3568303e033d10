package previewaction

import com.client.ipc.fragment.IpcPreviewFragment

/** Restarts the hide countdown of the toolbar. */
class PreviewFlagCallback(private val fragment: IpcPreviewFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.resetHideToolbarTimer()
    }
}
