/*
 * Returns the selected channel key from the NVR view model on each invocation.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment

class ChannelIdSupplier(val fragment: NvrLiveFragment) : Function0<Any?> {
    override fun invoke(): Any? {
        return fragment.nvrViewModel.selectedChannelKey
    }
}
