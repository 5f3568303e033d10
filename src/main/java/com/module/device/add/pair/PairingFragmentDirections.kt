package com.module.device.add.pair

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.module.device.R

/** The navigation actions leaving PairingFragment, as nav_pair_channel declares them. */
class PairingFragmentDirections private constructor() {
    companion object {
        fun actionPairingFragmentToHelpFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_pairingFragment_to_helpFragment)
    }
}
