/*
 * Returns the default channel name held in the NVR view model's device parameters.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment

class ChannelNameProvider(val fragment: NvrLiveFragment) : Function0<Any?> {
    override fun invoke(): Any? {
        return fragment.nvrViewModel.deviceParams.defaultChannelName
    }
}
