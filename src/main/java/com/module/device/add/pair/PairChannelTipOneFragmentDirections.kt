/*
 * Builds the one navigation action from the first channel-pairing tip to the channel scan screen.
 */
package com.module.device.add.pair

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.module.device.R

/** The navigation actions leaving PairChannelTipOneFragment, as nav_pair_channel declares them. */
class PairChannelTipOneFragmentDirections private constructor() {
    companion object {
        /**
         * No arguments travel with it; only the action id reaches the NavController.
         */
        fun actionPairChannelTipOneFragmentToScanChannelFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_pairChannelTipOneFragment_to_scanChannelFragment)
    }
}
