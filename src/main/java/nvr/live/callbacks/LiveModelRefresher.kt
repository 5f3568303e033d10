/*
 * Ignores the flag, so each emission just refreshes the view model's expand icon.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment

class LiveModelRefresher(val fragment: NvrLiveFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        fragment.viewModel.refreshExpandIcon()
    }
}
