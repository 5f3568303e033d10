package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

/** Any change of the controls restarts the toolbar's hide countdown. */
class PreviewFlagZHandler(private val fragment: IpcPreviewFragment) : (Boolean) -> Unit {
    override fun invoke(changed: Boolean) {
        fragment.resetHideToolbarTimer()
    }
}
