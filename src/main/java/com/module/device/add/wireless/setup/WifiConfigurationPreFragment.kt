package com.module.device.add.wireless.setup

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import com.permissionx.guolindev.PermissionX
import androidx.navigation.fragment.findNavController
import com.module.base.BaseViewBindingFragment
import com.module.device.R
import com.module.device.add.AddDeviceViewModel
import com.module.device.databinding.FragmentWificonfigurationPreBinding
import dialog.AlertDialogBuilder
import io.reactivex.rxjava3.disposables.Disposable
import rx.disposeIfActive
import wifi.WifiConnectHelper
import androidx.camera.camera2.interop.MultiCallbackDispatcher

/**
 * WiFi Configuration Pre-Setup Fragment
 *
 * Shows the access point name of the device before the WiFi configuration
 * starts and checks WiFi state and permissions before continuing.
 */
class WifiConfigurationPreFragment : BaseViewBindingFragment<FragmentWificonfigurationPreBinding>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }
    /** Subscription disposed when the view is destroyed */
    var wifiStateSubscription: Disposable? = null

    /** Subscription disposed when the view is destroyed */
    var locationSubscription: Disposable? = null

    /** WiFi manager instance for WiFi operations */
    lateinit var wifiManager: WifiManager


    /** Shared ViewModel for device configuration data */
    val viewModel: AddDeviceViewModel by activityViewModels()
    val deviceViewModel get() = viewModel

    /**
     * Handle system back button press
     * Returns to the AP mode change screen
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerOnBackPressed {
            navigateWithAnim(R.id.action_WifiConfigurationPre_to_ChangeApMode)
        }
    }
    /**
     * Clean up subscriptions when view is destroyed
     */
    override fun onDestroyView() {
        super.onDestroyView()
        wifiStateSubscription.disposeIfActive()
        locationSubscription.disposeIfActive()
    }




    override fun createBinding(
        inflater: LayoutInflater
    ): FragmentWificonfigurationPreBinding =
        FragmentWificonfigurationPreBinding.inflate(inflater)

    /**
     * Initialize UI components and set up user interactions
     *
     * Sets up app bar, the access point name and WiFi manager.
     * Includes help functionality and navigation handling.
     */
    override fun initView() {
        //Close the adding process when the device type or subtype is invalid.
        if(viewModel.deviceType == null || viewModel.deviceSubType == null){
            // Finishing the host activity leaves the whole adding flow.
            requireActivity().finish()
        }
        // Set up app bar with help functionality
        with(binding.appbar) {
            // This pops the back stack, while system back goes to the AP mode change screen.
            ivStart.setOnClickListener { findNavController().popBackStack() }  // Back button
            tvEnd.setOnClickListener {  }                  //Help button
            // the shared title bar's end text has no label of its own
            tvEnd.setText(R.string.person_center_help)
            tvTitle.setText(R.string.remote_setting_wifi_config)
            tvEnd.setVisibility(View.VISIBLE)
        }
        // Set up main screen content
        with(binding) {
            btnNext.setOnClickListener { checkWifiAndRequestPermission() }
            // With type 3 and subtype 1, for example, the name reads "RC-3-1".
            tvApName.text ="RC-${viewModel.deviceType}-${viewModel.deviceSubType}"
        }

        // Initialize WiFi manager
        wifiManager = requireContext().getSystemService(WifiManager::class.java)
    }

    /**
     * Check WiFi status and request permissions
     *
     * Verifies WiFi is enabled and initiates the location and WiFi state
     * permission request.
     */
    @SuppressLint("MissingPermission")
    fun checkWifiAndRequestPermission() {
        val context = requireContext()
        // Create the shared helper on first use
        if (WifiConnectHelper.instance == null) {
            // The helper is kept in a shared field, so it takes the application context rather
            // than this fragment's activity.
            WifiConnectHelper.instance = WifiConnectHelper(context.applicationContext)
        }
        // The check above assigns instance when it is null, so this assertion relies on nothing
        // clearing it in between.
        val wifiHelper = WifiConnectHelper.instance!!

        // Check if WiFi is enabled
        if (!wifiHelper.wifiManager.isWifiEnabled) {
            showErrorDialog(requireContext()) {
                // Retry re-runs the whole check, so the dialog appears again for as long as WiFi
                // stays off, with no limit.
                checkWifiAndRequestPermission()
            }
            // Returning here leaves Next enabled and skips the permission request while WiFi is
            // off.
            return
        }

        // Disable Next button until permissions are granted
        binding.btnNext.isEnabled = false

        // Request location and WiFi state permissions
        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE
            )
            // Granted: the phone joins the device's hotspot, then the home Wi-Fi page; denied: Next
            // is re-enabled (MultiCallbackDispatcher's onResult).
            .request(MultiCallbackDispatcher(0, this))
    }





    // ========== Error Dialog Methods ==========


    /**
     * Show WiFi disabled dialog with settings and retry options
     */
    fun showErrorDialog(context: Context,onRetry: () -> Unit) {
        AlertDialogBuilder(context)
            .hideTitle()
            .setMessage(R.string.add_device_wifi_disable)
            .setPositiveButton(R.string.add_device_wifi_setting) {
                // Nothing re-checks WiFi on return from settings; the user taps Next again.
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
            .setNegativeButton(R.string.remote_setting_retry){
                onRetry()
            }
            .create()
            .show()
    }

    /**
     * Show a tip dialog with the given message
     */
    fun showErrorDialog(@StringRes message: Int) {
        AlertDialogBuilder(requireContext())
            .hideTitle()
            .setMessage(message)
            .setNegativeButton(R.string.dialog_got_it)
            .create()
            .show()
    }

}
