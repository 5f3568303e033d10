/*
 * On each Unit signal, turns sound on through the view model only when a preview player exists, is
 * not playing, and sound is not kept closed.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

class PreviewAutoStartHandler(
    private val fragment: IpcPreviewFragment,
) : (Unit) -> Unit {

    override fun invoke(value: Unit) {
        val player = fragment.previewPlayer
        if (player != null && !player.playing && !fragment.previewViewModel.keepSoundClosed) {
            fragment.viewModel.setSoundEnabled(true)
        }
    }
}
