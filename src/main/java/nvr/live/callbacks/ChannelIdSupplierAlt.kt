/*
 * On each call, returns the channel key currently selected in the NVR view model.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment

class ChannelIdSupplierAlt(val fragment: NvrLiveFragment) : Function0<Any?> {
    override fun invoke(): Any? {
        return fragment.nvrViewModel.selectedChannelKey
    }
}
