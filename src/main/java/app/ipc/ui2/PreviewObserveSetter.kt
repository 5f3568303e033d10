package app.ipc.ui2

import app.function.LiveDataScope
import com.client.ipc.fragment.IpcPreviewFragment

internal class PreviewObserveSetter(private val fragment: IpcPreviewFragment) : (LiveDataScope) -> Unit {
    override fun invoke(p1: LiveDataScope) {
        // Each call replaces onChanged, so only the last handler stays attached.
        p1.onChanged = PreviewLiveVisibilityAction(fragment)
    }
}
