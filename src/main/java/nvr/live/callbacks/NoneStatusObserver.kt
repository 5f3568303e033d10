/*
 * On any Unit event, resets the NVR view model's selected panel to PreviewMode.NONE.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment
import app.playback2.PreviewMode

class NoneStatusObserver(val fragment: NvrLiveFragment) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        fragment.nvrViewModel.selectedPanel.value = PreviewMode.NONE
    }
}
