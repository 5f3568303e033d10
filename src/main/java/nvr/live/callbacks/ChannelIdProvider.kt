/*
 * Returns the NVR view model's selected channel key, read anew on each call.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment

class ChannelIdProvider(val fragment: NvrLiveFragment) : Function0<Any?> {
    override fun invoke(): Any? {
        return fragment.nvrViewModel.selectedChannelKey
    }
}
