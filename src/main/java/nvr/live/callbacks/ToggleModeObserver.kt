/*
 * Observer for a Boolean: true refreshes the expand icon and sets the adapter flag to false, while
 * false sets the flag to true and resets the panel to NONE.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment
import com.module.nvr.live.NvrLiveViewModel
import app.playback2.PreviewMode

class ToggleModeObserver(private val fragment: NvrLiveFragment) : (Any?) -> Unit {
    override fun invoke(boolean: Any?) {
        if (boolean as Boolean) {
            (fragment.viewModel as NvrLiveViewModel).refreshExpandIcon()
            fragment.setAdapterFlagAndRefresh(false)
        } else {
            fragment.setAdapterFlagAndRefresh(true)
            fragment.nvrViewModel.selectedPanel
                .value = PreviewMode.NONE
        }
    }
}
