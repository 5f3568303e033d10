/*
 * Builds the two navigation actions out of the second channel-pairing tip: on to the device data
 * step, or back to the first tip.
 */
package com.module.device.add.pair

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.module.device.R

/** The navigation actions leaving PairChannelTipTwoFragment, as nav_pair_channel declares them. */
class PairChannelTipTwoFragmentDirections private constructor() {
    companion object {
        fun actionPairChannelTipTwoFragmentToConfigDeviceDataFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_pairChannelTipTwoFragment_to_configDeviceDataFragment)

        /**
         * Like the forward action, it carries only an action id and no arguments.
         */
        fun actionPairChannelTipTwoFragmentToPairChannelTipOneFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_pairChannelTipTwoFragment_to_pairChannelTipOneFragment)
    }
}
