/*
 * Forwards each Boolean unchanged to the preview view model as the sound icon state.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

class SoundIconHandler(
    private val fragment: IpcPreviewFragment,
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        val flag = value
        fragment.previewViewModel.setSoundIcon(flag)
    }
}
