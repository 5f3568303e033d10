package com.module.device.add.pair

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.LanguageUtils
import com.module.device.R
import net.zalvadex.RegionPortDelegate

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

/** Opens the pairing help page: the region's help page in the app's language, as the person center's Help. */
fun Fragment.jumpSupport() {
    val url = RegionPortDelegate.getScheme() + "?language=" + LanguageUtils.getAppContextLanguage().language
    findNavController().navigate(R.id.helpFragment, Bundle().apply { putString("loading_url", url) })
}
