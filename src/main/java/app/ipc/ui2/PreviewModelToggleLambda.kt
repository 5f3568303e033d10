/*
 * Forwards the received boolean unchanged to the preview view model's setSpotlightIcon.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

class PreviewModelToggleLambda(val fragment: IpcPreviewFragment) : (Boolean) -> Unit {
    override fun invoke(enabledSpeakerIcon: Boolean) {
        fragment.viewModel.setSpotlightIcon(enabledSpeakerIcon)
    }
}
