/*
 * Shows channel details for a device by choosing the start page of a navigation graph and passing
 * it arguments. When a perview_from value was routed in, the doorbell path opens the multi-channel
 * page and any other value opens the upgrade page. That branch sets SUPPORT_UPGRADE to true and
 * takes DEVICE_UPGRADE from the route. Otherwise the did is reread from the DID extra, base
 * stations open the multi-channel page, other devices keep the graph's own start, and
 * SUPPORT_UPGRADE comes from the intent.
 */
package com.module.fenvatec.general.aboutchannel

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.fenvatec.BaseSettingActivity
import com.module.fenvatec.R
import app.device.DeviceRepository
import com.alibaba.android.arouter.launcher.ARouter
import app.device.util.DeviceTypeUtils

/**
 * 通道详情
 */
@Route(path = "/remote/about_channel", extras = 401)
class AboutChannelActivity : BaseSettingActivity() {
    @Autowired(name = "did")
    lateinit var mDid: String

    @JvmField
    @Autowired(name = "perview_from")
    var previewFrom: String? = null

    @JvmField
    @Autowired(name = "deviceUpgrade")
    var deviceUpgrade = true

    @LayoutRes
    override fun getLayoutResId() = R.layout.activity_about_channel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        currentCloudId = intent.getStringExtra("CLOUD_ID")

        // The cast throws if the layout's container is not a NavHostFragment.
        val hostNavHostFragment =
            supportFragmentManager.findFragmentById(R.id.remote_setting_about_fragment) as NavHostFragment
        val navController = hostNavHostFragment.navController

        ARouter.getInstance()
        // Must come before previewFrom, deviceUpgrade and mDid are used below.
        ARouter.getInstance().inject(this)

        // 获取相应 NavigationGraph
        val graphInflater = navController.navInflater
        val destinationChannelGraph =
            graphInflater.inflate(R.navigation.about_channel_navigation).apply {
                if (previewFrom.isNullOrEmpty().not()) {
                    if (previewFrom == "/doorbell/doorbell") {
                        // 配置导航起点页面
                        setStartDestination(R.id.about_multi_channel_fragment)
                    } else {
                        // 配置导航起点页面
                        setStartDestination(R.id.upgrade_channel_fragment)
                    }
                    //设置导航图，触发导航
                    navController.graph = this

                    //设置传递参数
                    val didArgument =
                        NavArgument.Builder().setDefaultValue(mDid).build()
                    navController.graph.addArgument("DID", didArgument)

                    // 支持app升级
                    val isSupportAppUpgradeArgument =
                        NavArgument.Builder().setDefaultValue(true).build()
                    val deviceUpgradeArgument =
                        NavArgument.Builder().setDefaultValue(deviceUpgrade).build()
                    navController.graph.apply {
                        addArgument(
                            "SUPPORT_UPGRADE", isSupportAppUpgradeArgument
                        )
                        addArgument(
                            "DEVICE_UPGRADE", deviceUpgradeArgument
                        )
                    }
                    // Leaves onCreate so the device-based routing below never overrides this
                    // graph.
                    return
                }
            }
        val viewList = DeviceRepository.deviceNames

        // Replaces the routed did with the DID extra, or with an empty string when that extra is
        // missing. The device lookup and the DID argument below both get that value.
        mDid = intent.getStringExtra("DID") ?: ""

        // 主机和非主机分路由
        val device = DeviceRepository.getDeviceByDid(mDid)
        if (device != null) {
            // A missing devType counts as an empty type. Devices that are not base stations, or
            // are not found, keep the start page defined in the graph.
            if (DeviceTypeUtils.isBaseStation(device.devType ?: "")) {
                // 配置导航起点页面
                destinationChannelGraph.setStartDestination(R.id.about_multi_channel_fragment)
            }
        }
        //设置导航图，触发导航
        navController.graph = destinationChannelGraph

        //设置传递参数
        val deviceNameArgument = NavArgument.Builder().setDefaultValue(mDid).build()
        navController.graph.addArgument("DID", deviceNameArgument)

        // 支持app升级
        val isSupportAppUpgradeArgument =
            NavArgument.Builder().setDefaultValue(intent.getBooleanExtra("SUPPORT_UPGRADE", false))
                .build()

        // Defaults to false when the intent carries no SUPPORT_UPGRADE, while the routed branch
        // above always sets true.
        navController.graph.addArgument("SUPPORT_UPGRADE", isSupportAppUpgradeArgument)
    }
}
