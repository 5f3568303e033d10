/*
 * Hosts the about-device navigation graph and chooses its start screen and graph-level arguments
 * based on how the activity was launched. ARouter injection fills mDid, previewFrom and
 * deviceUpgrade from the intent extras before the graph is inflated. With a non-empty previewFrom,
 * the doorbell route starts on the multi-channel screen, any other route starts on the upgrade
 * screen, and DID, SUPPORT_UPGRADE set to true and DEVICE_UPGRADE are published. Otherwise DID is
 * read from the "DID" extra, base stations start on the multi-channel screen, and SUPPORT_UPGRADE
 * copies its extra.
 */
package com.module.fenvatec.general.aboutdevice

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.fenvatec.BaseSettingActivity
import com.module.fenvatec.R
import app.device.DeviceRepository
import app.device.util.DeviceTypeUtils
import com.alibaba.android.arouter.launcher.ARouter

/**
 * <p>
 * Description：关于设备
 * </p>
 *
 */
@Route(path = "/remote/about", extras = 401)
class AboutDeviceActivity : BaseSettingActivity() {

    /**
     * The preview path reads this field without a check, so launches with perview_from also need a
     * did extra; the other path always assigns it itself.
     */
    @Autowired(name = "did")
    lateinit var mDid: String

    @Autowired(name = "perview_from")
    lateinit var previewFrom: String

    /**
     * Defaults to true; the injector replaces it only when the intent carries a deviceUpgrade
     * extra.
     */
    @JvmField
    @Autowired(name = "deviceUpgrade")
    var deviceUpgrade: Boolean = true

    @LayoutRes
    override fun getLayoutResId(): Int {
        return R.layout.activity_about_device
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentCloudId = intent.getStringExtra("CLOUD_ID")
        val aboutSettingHost =
                supportFragmentManager.findFragmentById(R.id.remote_setting_about_fragment) as NavHostFragment
        val navController = aboutSettingHost.navController
        // Must run before previewFrom is checked below, because only injection fills that field.
        ARouter.getInstance().inject(this)
        val graph = navController.navInflater.inflate(R.navigation.about_device_navigation)
        // The injector leaves previewFrom unset when its extra is missing, and reading an unset
        // lateinit would throw, hence the isInitialized guard.
        if (::previewFrom.isInitialized && previewFrom.isNotEmpty()) {
            if (previewFrom == "/doorbell/doorbell"){
                graph.setStartDestination(R.id.about_multi_channel_fragment)
            }else{
                graph.setStartDestination(R.id.upgrade_device_fragment)
            }
            navController.graph = graph
            // The arguments are added after the graph is attached, and fragments read them from
            // graph.arguments. Because SUPPORT_UPGRADE is true here, JalveZaFragment takes
            // did from the graph.
            navController.graph.addArgument("DID",
                NavArgument.Builder().setDefaultValue(mDid).build())
            navController.graph.addArgument("SUPPORT_UPGRADE",
                NavArgument.Builder().setDefaultValue(true).build())
            navController.graph.addArgument("DEVICE_UPGRADE",
                NavArgument.Builder().setDefaultValue(deviceUpgrade).build())
            return
        }
        // This path reads the uppercase "DID" extra, not the injected did; a missing extra becomes
        // an empty id.
        mDid = intent.getStringExtra("DID") ?: ""
        // Unknown devices, and any device whose type is not a base station, keep the graph's own
        // start destination.
        DeviceRepository.getDeviceByDid(mDid)?.let {
            if (DeviceTypeUtils.isBaseStation(it.devType ?: "")) {
                graph.setStartDestination(R.id.about_multi_channel_fragment)
            }
        }
        navController.graph = graph
        navController.graph.addArgument("DID",
                NavArgument.Builder().setDefaultValue(mDid).build())
        // DEVICE_UPGRADE is not added on this path, so JalveZaFragment falls back to its
        // own arguments.
        navController.graph.addArgument("SUPPORT_UPGRADE",
                NavArgument.Builder().setDefaultValue(intent.getBooleanExtra("SUPPORT_UPGRADE",
                        false)).build())
    }

}
