/*
 * Toggles TALK mode: choosing it while it is active returns to NONE, and from any other mode
 * resetModeToNone runs first and then TALK is selected.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment
import app.playback2.PreviewMode

class TalkModeToggle(private val fragment: NvrLiveFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {

        val mode = fragment.nvrViewModel.selectedPanel.value
        if (mode == PreviewMode.TALK) {
            fragment.nvrViewModel.selectedPanel
                .value = PreviewMode.NONE
        } else {
            fragment.resetModeToNone()
            fragment.nvrViewModel.selectedPanel
                .value = PreviewMode.TALK
        }
    }
}
