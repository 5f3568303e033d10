package com.module.device.add.wireless.pre

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.module.device.R

/**
 * Opens the help pages of the add-device flow from the title bar's end button.
 */
fun openCustomerService(fragment: Fragment) {
    fragment.findNavController().navigate(R.id.GuideWeb)
}
