package com.module.device.add.pair

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.module.device.R

/**
 * The title bar of the pairing tips: the start button leaves the pairing flow, the end button
 * opens its help page.
 */
fun Fragment.doOnClick(view: View) {
    when (view.id) {
        R.id.layout_start -> requireActivity().finish()
        R.id.layout_end -> jumpSupport()
    }
}

/** Opens the pairing help page. */
fun Fragment.jumpSupport() {
    findNavController().navigate(R.id.helpFragment)
}
