/*
 * Sets privacy mode on the NVR view model, first resetting the selected panel to NONE only when
 * the flag is true.
 */
package nvr.live.callbacks

import app.playback2.PreviewMode
import com.module.nvr.live.NvrLiveFragment

class PlaybackResetHandler(
    private val fragment: NvrLiveFragment,
) : (Boolean) -> Unit {
    override fun invoke(disable: Boolean) {
        val viewModel = fragment.nvrViewModel
        if (disable) {
            viewModel.selectedPanel.value = PreviewMode.NONE
        }
        viewModel.setPrivacyMode(disable)
    }
}
