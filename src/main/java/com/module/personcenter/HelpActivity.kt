/*
 * Shows a help web page in a fragment. initData builds a URL from the region scheme and the app's
 * language code, puts it in a bundle for a WebViewFragment, and swaps that fragment into the
 * container. When the night-mode setting changes while the activity runs, the status bar colour is
 * switched to white or dark grey to match.
 */
package com.module.personcenter

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.base.BaseViewBindingActivity
import com.module.base.WebViewFragment
import com.module.personcenter.databinding.ActivityHelpBinding
import statusbar.StatusBarUtils.setStatusBarColor
import net.zalvadex.RegionPortDelegate
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LanguageUtils

@Route(path = "/home/help", extras = 401)
class HelpActivity: BaseViewBindingActivity<ViewBinding>() {

  override fun initData() {
    val scheme = RegionPortDelegate.getScheme()
    val region = LanguageUtils.getAppContextLanguage().language
    // The query carries only the language code, such as en, from the app context locale.
    val uri = "$scheme?language=$region"

    val args = Bundle()
    args.putString("loading_url", uri)
    // PersonCenterContainerActivity sets this same key to true when it hosts the page through its
    // navigation graph.
    args.putBoolean("use_nav_controller_for_intent", false)

    val fragment = WebViewFragment()
    fragment.arguments = args
    supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
  }

  override fun initView() {
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Only the night bits of uiMode are compared. An undefined night mode matches neither branch
    // and leaves the status bar as it was.
    when (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
      Configuration.UI_MODE_NIGHT_NO -> {
        setStatusBarColor(this, ColorUtils.getColor(com.module.base.R.color.white))
      }
      Configuration.UI_MODE_NIGHT_YES -> {
        setStatusBarColor(this, ColorUtils.getColor(com.module.base.R.color.grey_900))
      }
    }
  }

  override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
    return ActivityHelpBinding.inflate(inflater)
  }
}
