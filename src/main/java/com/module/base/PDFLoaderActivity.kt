/*
 * Hosts PdfLoaderFragment: the pdf_url intent extra is handed to the fragment as its loading_url
 * argument, and night-mode changes recolor the status bar.
 */
package com.module.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import statusbar.StatusBarUtils.setStatusBarColor
import com.module.base.databinding.ActivityPdfloaderBinding
import com.blankj.utilcode.util.ColorUtils

class PDFLoaderActivity : BaseViewBindingActivity<ActivityPdfloaderBinding>() {


    override fun initData() {
        val url = intent.getStringExtra("pdf_url")
        // Only loading_url is set, so the fragment's page_title lookup falls back to an empty
        // title.
        val bundle = Bundle().apply {
            putString("loading_url", url)
        }
        val fragment = PdfLoaderFragment().apply {
            arguments = bundle
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    override fun initView() {}

    override fun inflateBinding(inflater: LayoutInflater): ActivityPdfloaderBinding {
        return ActivityPdfloaderBinding.inflate(inflater, null, false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Only explicit day or night modes change the status bar; an undefined mode leaves the
        // previous color in place.
        when (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                setStatusBarColor(this, ColorUtils.getColor(R.color.white))
            }

            Configuration.UI_MODE_NIGHT_YES -> {
                setStatusBarColor(this, ColorUtils.getColor(R.color.grey_900))
            }
        }
    }

}
