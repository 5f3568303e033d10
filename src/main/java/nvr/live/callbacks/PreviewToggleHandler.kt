/*
 * Passes the enable flag unchanged to the fragment's setAdapterFlagAndRefresh.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment

class PreviewToggleHandler(
    private val fragment: NvrLiveFragment,
) : (Boolean) -> Unit {
    override fun invoke(enable: Boolean) {
        fragment.setAdapterFlagAndRefresh(enable)
    }
}
