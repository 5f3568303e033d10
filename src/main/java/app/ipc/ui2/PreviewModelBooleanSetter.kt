/*
 * Passes each Boolean straight to the preview view model's setMoreIcon.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

internal class PreviewModelBooleanSetter(private val fragment: IpcPreviewFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.previewViewModel.setMoreIcon(p1)
    }
}
