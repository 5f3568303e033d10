/*
 * Toggles PTZ mode: choosing it while it is active returns to NONE, and from any other mode
 * resetModeToNone runs first and then PTZ is selected.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment
import app.playback2.PreviewMode

class PtzModeToggle(private val fragment: NvrLiveFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val mode = fragment.nvrViewModel.selectedPanel.value
        if (mode == PreviewMode.PTZ) {
            fragment.nvrViewModel.selectedPanel
                .value = PreviewMode.NONE
        } else {
            fragment.resetModeToNone()
            fragment.nvrViewModel.selectedPanel
                .value = PreviewMode.PTZ
        }
    }
}
