/*
 * Passes each Boolean it receives straight to the preview view model's play icon state setter.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

class PlayIconStateHandler(
    private val fragment: IpcPreviewFragment,
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        val flag = value
        fragment.previewViewModel.setPlayIconState(flag)
    }
}
