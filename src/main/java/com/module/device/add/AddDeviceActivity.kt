/*
 * Hosts the add-device flow in a single NavHostFragment and picks the navigation graph from its
 * routed arguments. onCreate first lets ARouter fill did, channelNo and addDeviceFrom, then seeds
 * the activity-scoped AddDeviceViewModel. It then loads one of three graphs: the channel-pairing
 * graph when channelNo is set, the wireless re-configuration graph when did is non-empty, or the
 * plain add-device graph. onDestroy disconnects the shared WifiConnectHelper, and two confirmation
 * dialogs let the flow be left.
 */
package com.module.device.add

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.navigation.fragment.NavHostFragment
import app.device.DeviceRepository
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.module.base.BaseActivity
import com.module.device.R
import com.tencent.mars.xlog.Log
import com.alibaba.android.arouter.launcher.ARouter
import dialog.AlertDialogBuilder
import wifi.WifiConnectHelper

@Route(path = "/device/add", extras = 401)
class AddDeviceActivity : BaseActivity() {

    /**
     * Stays uninitialized when the intent has no "did" string, which is why the re-configuration
     * branch checks isInitialized.
     */
    @Autowired(name = "did")
    lateinit var did: String
    private val viewModel by viewModels<AddDeviceViewModel>()

    @JvmField
    @Autowired(name = "channelNo")
    var channelNo: Int = -1

    @JvmField
    @Autowired(name = "add_device_from")
    var addDeviceFrom: String = ""

    @LayoutRes
    override fun getLayoutResId() = R.layout.activity_add_device

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController

        ARouter.getInstance()
        // This must run before any routed field is read below, because it copies the intent extras
        // into did, channelNo and addDeviceFrom.
        ARouter.getInstance().inject(this)

        viewModel.sourcePath = addDeviceFrom

        // Example: channelNo = 2 loads nav_pair_channel and copies did and 2 into the ViewModel,
        // so the did and source-path checks are skipped.
        if (channelNo != -1) {
            val graph = navController.navInflater.inflate(R.navigation.nav_pair_channel)
            viewModel.deviceId = did
            viewModel.channelNo = channelNo
            navHostFragment.navController.graph = graph

        } else {
            // A missing or empty did falls through to the plain add-device graph.
            if (this::did.isInitialized && did.isNotEmpty()) {
                //重新配网
                val graph = navController.navInflater.inflate(R.navigation.nav_add_wireless_device)

                // The stored device supplies the hotspot SSID, the type and the cloud id that
                // re-configuration works from.
                val device = DeviceRepository.getDeviceByDid(did)
                if (device == null) {
                    Log.e(TAG, "ReConfiguration WIFI but devices not exist!")
                    return
                }
                with(viewModel) {
                    apSsid = device.devId
                    deviceType = device.devType
                    deviceSubType = device.cloudId
                    // Example: devType "B1" and cloudId "X7" give "RC-B1-X7".
                    deviceName = "RC-${deviceType}-${deviceSubType}"
                    reconfiguring = true
                }
                navHostFragment.navController.graph = graph
                // Returning here keeps the plain add-device graph below from replacing this one.
                return
            }
            val graph = navController.navInflater.inflate(R.navigation.nav_add_device)
            navHostFragment.navController.graph = graph
            // An entry from "/device/online" opens SelectDeviceType instead of the graph's start
            // page.
            if (viewModel.sourcePath == "/device/online") {
                navHostFragment.navController.popBackStack()
                navHostFragment.navController.navigate(R.id.SelectDeviceType)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Logged so that the phone's network state is recorded when the flow ends.
        val networkInfo = "Phone IP:" + NetworkUtils.getIPAddress(true) + " Wifi IP:" + NetworkUtils.getIpAddressByWifi() +
                " NetworkType:" + NetworkUtils.getNetworkType() + " SSID:" + NetworkUtils.getSSID()
        Log.i(TAG, "onDestroy disConnectToApWifi $networkInfo")
        val context = applicationContext
        // The shared helper is created lazily from the application context, so it never holds this
        // finishing activity.
        if (WifiConnectHelper.instance == null) {
            WifiConnectHelper.instance = WifiConnectHelper(context.applicationContext)
        }
        WifiConnectHelper.instance!!.disconnect()
    }

    companion object {
        private const val TAG = "AddDeviceActivity"
        const val defaultValue = 0
    }

    /** Back on an add-device page asks whether to leave the flow. */
    fun onBack() = showExitDialog()

    /**
     * Quit finishes the activity and leaves the whole flow; the Continue action runs nothing.
     */
    fun showExitDialog() {
        val builder = AlertDialogBuilder(this)
        builder.create()
        builder.setTitle(R.string.add_device_quit_setup)
        builder.setMessage(R.string.add_device_exit)
        builder.setNegativeButton(R.string.add_device_quit) {
            finish()
        }
        builder.setPositiveButton(R.string.dialog_continue_text) {
        }
        builder.show()
    }

    /**
     * Same two-button dialog as showExitDialog, worded for leaving channel pairing.
     */
    fun showQuitPairDialog() {
        val builder = AlertDialogBuilder(this)
        builder.create()
        builder.setTitle(R.string.pair_channel_quit_pair)
        builder.setMessage(R.string.pair_channel_quit_pair_tip)
        builder.setNegativeButton(R.string.add_device_quit) {
            finish()
        }
        builder.setPositiveButton(R.string.dialog_continue_text) {
        }
        builder.show()
    }
}
