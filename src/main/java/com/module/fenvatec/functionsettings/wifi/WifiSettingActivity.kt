/*
 * Hosts the Wi-Fi change screen for one device, reached by route. initView injects the routed did
 * and cloudId, subscribes to sticky device-ability events and stores the cloud id for the base
 * class. It then places a WifiSettingFragment carrying the did in the content container. initData
 * titles the app bar and makes its start icon close the screen.
 */
package com.module.fenvatec.functionsettings.wifi

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.core.bean.UserInfoResponseBody
import com.module.fenvatec.BaseSettingViewBindingActivity
import com.module.fenvatec.R
import com.module.fenvatec.databinding.ActivityWifiSettingBinding
import eventbus.AEventBus
import com.blankj.utilcode.util.FragmentUtils
import com.alibaba.android.arouter.launcher.ARouter
import app.wifisetting.StickyObserverInstaller

/**
 * wifi设置
 */
@Route(path = "/remote/wifi_change")
class WifiSettingActivity : BaseSettingViewBindingActivity<ActivityWifiSettingBinding>() {

    @Autowired(name = "did")
    lateinit var did: String

    @Autowired(name = "cloudId")
    lateinit var cloudId: String

    val viewModel: WifiSettingViewModel by viewModels()

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityWifiSettingBinding {
        return ActivityWifiSettingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        ARouter.getInstance()
        // Must run before did or cloudId is read below. Both are lateinit, so reading them
        // uninjected, or when their extra was absent, throws.
        ARouter.getInstance().inject(this)

        AEventBus.get(Array<UserInfoResponseBody.Dev>::class.java, "dev_channel_ability").observe(
            this, StickyObserverInstaller(this)
        )

        currentCloudId = cloudId

        val defaultIndex = WifiSettingFragment.DEFAULT_INDEX
        WifiSettingFragment().apply {
            arguments = Bundle()
            val bundle = Bundle()

            // The fragment gets the device id under the key DID. This bundle replaces the empty
            // one assigned just above.
            arguments = bundle.apply {
                putString("DID", did)
            }
        }.also { fragment ->
            if (supportFragmentManager.findFragmentById(R.id.content) == null) {
                FragmentUtils.replace(
                    supportFragmentManager,
                    fragment,
                    R.id.content,
                    null as String?
                )
            }
        }
    }

    override fun initData() {
        (requireBinding() as ActivityWifiSettingBinding).appBar.run {
            titleText.setText(R.string.remote_setting_change_wifi)
            startIcon.setOnClickListener {
                finish()
            }
        }
    }

    /** The inflated binding of this screen. */
    fun requireBinding(): ViewBinding = binding

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
