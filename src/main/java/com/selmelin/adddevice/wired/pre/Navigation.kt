package com.selmelin.adddevice.wired.pre

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** One step back in the add-device flow; from its first page this leaves the flow. */
fun Fragment.navBack() {
    if (!findNavController().navigateUp()) requireActivity().finish()
}

/** Leaves the add-device flow for the page it was opened from. */
fun Fragment.navHomePage() {
    requireActivity().finish()
}
