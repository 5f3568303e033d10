/*
 * Searches for device hotspots over Wi-Fi. Once location permission is granted and Wi-Fi and
 * location are both on, it starts a platform scan and lists access points whose SSID matches the
 * supported-device pattern. Found devices go into the activity-scoped AddDeviceViewModel list that
 * the adapter also displays, so each update only appends rows and notifies. Scan broadcasts
 * refresh the list quietly, while a rotating animation marks the search window. When the animation
 * ends, continue is enabled and, if nothing was found, the not-found page shows. Tapping a device
 * checks connectivity, then asks for confirmation and records its SSID before WLAN setup.
 */
package com.module.device.add.wireless.pre

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.viewbinding.ViewBinding
import com.permissionx.guolindev.PermissionX
import com.module.base.BaseViewBindingFragment
import com.module.device.R
import com.module.device.add.AddDeviceViewModel
import com.module.device.add.adapter.DeviceSearchListAdapter
import com.module.device.databinding.FragmentSearchDeviceBinding
import com.module.device.databinding.LayoutSearchingEmptyBinding
import com.tencent.mars.xlog.Log
import app.device.item.DeviceSearchInfo
import dialog.AlertDialogBuilder
import location.LocationUtils
import app.util.AppUtils

class SearchDeviceFragment : BaseViewBindingFragment<FragmentSearchDeviceBinding>() {

    /**
     * Scoped to the activity, so foundDevices outlives this fragment's view and keeps growing
     * across searches and return visits to this screen.
     */
    val viewModel: AddDeviceViewModel by activityViewModels()

    lateinit var wifiManager: WifiManager
    /**
     * Created and registered in initView and unregistered in onDestroyView, so its lifetime
     * matches the view's.
     */
    private var wifiScanReceiver: WifiScanReceiver? = null
    private lateinit var adapter: DeviceSearchListAdapter
    private lateinit var layoutEmptyBinding: LayoutSearchingEmptyBinding

    /** The empty-result stub's binding, as its inflate listener stores it. */
    var _emptyViewBinding: LayoutSearchingEmptyBinding
        get() = layoutEmptyBinding
        set(value) { layoutEmptyBinding = value }
    /**
     * Built on the first scan and reused by later scans; its end listener is what finishes a
     * search.
     */
    var rotateAnimator: ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // System back moves on to the AP-mode step, the same target as the continue button,
        // instead of returning; the app-bar back arrow dispatches back and so also lands here.
        registerOnBackPressed {
            navigateWithAnim(R.id.action_SearchDevice_to_ChangeApMode)
        }
    }

    override fun onDestroyView() {
        rotateAnimator?.removeAllListeners()
        rotateAnimator?.cancel()
        // The animator targets this view's image, so a recreated view needs a new one
        rotateAnimator = null
        // Pairs with the registration in initView; the receiver holds this fragment and would
        // otherwise keep calling showOnlineDevice after the binding is gone.
        requireContext().unregisterReceiver(wifiScanReceiver)
        super.onDestroyView()
    }

    override fun createBinding(inflater: LayoutInflater): FragmentSearchDeviceBinding {
        return FragmentSearchDeviceBinding.inflate(inflater)
            .also {
                // The empty layout is inflated only when first shown; this listener captures its
                // binding, which showOnlineDevice reads right after making the stub visible.
                it.layoutEmpty.setOnInflateListener { _, v ->
                    layoutEmptyBinding = LayoutSearchingEmptyBinding.bind(v)
                }
            }
    }

    @SuppressLint("MissingPermission")
    override fun initView() {
        binding.appbar.ivStart.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.appbar.tvEnd.setOnClickListener {
            navigateActivity(R.id.action_Search_FAQ)
        }

        binding.appbar.run {
            tvTitle.setText(R.string.add_device_search_device)
            tvEnd.isVisible = true
        }

        adapter = DeviceSearchListAdapter(R.layout.item_search_list).also {
            // The adapter is given the view model's own list, and showOnlineDevice adds to that
            // list and calls only notifyDataSetChanged, so both must keep referring to the same
            // list.
            it.setNewInstance(viewModel.foundDevices as MutableList<Any>)
        }

        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data[position] as DeviceSearchInfo

            // Setup after choosing a device needs connectivity; without it the user is only
            // offered the Wi-Fi settings screen and no dialog for the device opens.
            if (!NetWorkUtil.checkNetIsConnected(requireContext())) {
                AlertDialogBuilder(requireContext()).create().setTitle(R.string.add_device_hint)
                    .setMessage(R.string.add_device_check_apn_hint)
                    .setNegativeButton(R.string.add_device_close) {
                    }
                    .setPositiveButton(R.string.add_device_connect_apn) {
                        navigateActivity(R.id.action_Search_to_wifi_setting)
                    }
                    .create().show()
                return@setOnItemClickListener
            }

            val dialog = AddDeviceConnectDialog.titleName(data.name)
                .apply {
                    // Set as the dialog's confirm action, so the SSID is stored and navigation
                    // happens only on confirmation.
                    setOnConfirmSetup {
                        GlobalVar[SERIAL_NUMBER] = data.name
                        navigateWithAnim(R.id.action_SearchDevice_to_SetupWlanDevice)
                    }
                }
            dialog.show(childFragmentManager, "Dialog")
        }

        binding.rvResult.run {
            val dividerItemDecoration =
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            addItemDecoration(dividerItemDecoration)
            adapter = this@SearchDeviceFragment.adapter
        }

        binding.btnContinue.setOnClickListener {
            navigateWithAnim(R.id.action_SearchDevice_to_ChangeApMode)
        }

        wifiManager = requireContext().getSystemService(WifiManager::class.java)
        wifiScanReceiver = WifiScanReceiver(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        // Registered as exported because the scan-results action is a system broadcast; each
        // delivery calls showOnlineDevice(false), which updates the list but never shows the empty
        // page.
        ContextCompat.registerReceiver(
            requireContext(), wifiScanReceiver, intentFilter, ContextCompat.RECEIVER_EXPORTED
        )

        Log.i(TAG, "init default invoke wifiManager.startScan()")
        // The first scan starts only after location permission is granted, because startWifiScan
        // is called from the permission callback.
        requestLocationPermission()
    }

    @SuppressLint("MissingPermission")
    fun showOnlineDevice(showDialog: Boolean) {
        Log.e(
            TAG, "showOnlineDevice wifiScanResult size: ${
                wifiManager.scanResults.size
            }"
        )
        // Keeps SSIDs matching SUPPORT_DEVICE_PATTER and picks the icon from the second
        // hyphen-separated part; for example "RC-ABC-123456789012345" splits into RC, ABC and the
        // 15-character tail, so ABC selects the icon. The pattern guarantees two hyphens, so index
        // 1 exists.
        val onlineDeviceName =
            wifiManager.scanResults.filter { it.SSID.matches(Regex(SUPPORT_DEVICE_PATTER)) }
                .map { scanResult ->
                    DeviceSearchInfo(
                        name = scanResult.SSID, iconRes = AppUtils.getDeviceIconRes(
                            scanResult.SSID.split(
                                "-"
                            )[1]
                        )
                    )
                }
        // Appends only entries not already present by DeviceSearchInfo equality, so repeated scans
        // add no duplicate rows, and devices no longer seen are never removed.
        onlineDeviceName.forEach {
            if (!viewModel.foundDevices.contains(it)) {
                viewModel.foundDevices.add(it)
            }
        }
        Log.i(TAG, "showOnlineDevice Device: size ${viewModel.foundDevices.size}")

        // Only the end of the search window passes true; broadcasts and refused scan requests pass
        // false, so an empty list mid-search keeps the searching layout.
        if (showDialog && viewModel.foundDevices.isEmpty()) {
            Log.i(TAG, "showNotResult")
            // Making the stub visible inflates it on first use, which runs the listener from
            // createBinding and sets layoutEmptyBinding before it is read below.
            binding.layoutSearching.isVisible = false
            binding.layoutEmpty.isVisible = true
            layoutEmptyBinding.run {
                firstButton.setOnClickListener {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                secondButton.setOnClickListener {
                    navigateActivity(R.id.action_Search_FAQ)
                }
            }
        }
        // A full refresh, because rows were appended directly to the shared list.
        adapter.notifyDataSetChanged()
    }

    /**
     * Shows the devices found so far. Once the search has ended ([finished]) an empty result
     * shows the not-found page.
     */
    fun postOnSearchEnd(finished: Boolean) {
        showOnlineDevice(showDialog = finished)
    }

    fun requestLocationPermission() {
        // Asks for fine and coarse location, which Android requires for reading Wi-Fi scan
        // results; explanation dialogs come before the request and after a permanent denial, and a
        // scan starts only if both are granted.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.add_device_location_disable),
                    getString(R.string.add_device_location_setting)
                )
            }
            .explainReasonBeforeRequest()
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    getString(R.string.add_device_location_disable),
                    getString(R.string.add_device_location_setting)
                )
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    startWifiScan()
                }
            }
    }

    fun startSearch() = startWifiScan()

    /** A new search after the empty page, as the retry handler names it. */
    fun refresh() = startWifiScan()

    /** A new hotspot search, as the retry handler names it. */
    fun searchDevice() = startWifiScan()

    /**
     * Each failed check shows a dialog whose retry button calls this method again, so the checks
     * repeat until Wi-Fi and location are both on; only then does the UI switch to searching and a
     * scan start.
     */
    fun startWifiScan() {
        // If the Wi-Fi is not enabled, show a dialog to enable it.
        if (!wifiManager.isWifiEnabled) {
            AlertDialogBuilder(requireContext()).create().setMessage(R.string.add_device_wifi_disable)
                .setPositiveButton(R.string.add_device_wifi_setting) {
                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                }
                .setNegativeButton(R.string.remote_setting_retry) { startWifiScan() }
                .create()
                .show()
            return
        }

        // If location is not enabled, show a dialog to enable it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !LocationUtils.isLocationEnabled(
                requireContext()
            )
        ) {
            AlertDialogBuilder(requireContext()).create()
                .setMessage(R.string.add_device_location_disable)
                .setPositiveButton(R.string.add_device_location_setting) {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                .setNegativeButton(R.string.remote_setting_retry) {
                    startWifiScan()
                }
                .create().show()
            return
        }

        binding.run {
            // Continue stays disabled until the animator's end listener enables it again.
            btnContinue.isEnabled = false
            layoutSearching.isVisible = true
            layoutEmpty.isVisible = false
            tvStatus.setText(R.string.add_device_searching_device)

            if (rotateAnimator == null) {
                rotateAnimator =
                    ObjectAnimator.ofFloat(ivSearching, "rotation", 0f, 360f).apply {
                        repeatMode = ValueAnimator.RESTART
                        // Five repeats plus the first run give six 5000 ms turns, so the search
                        // window lasts about 30 seconds before doOnEnd fires.
                        repeatCount = 5
                        interpolator = LinearInterpolator()
                        duration = 5000
                        // onDestroyView removes listeners before cancelling, so a cancel there
                        // does not run this end action.
                        doOnEnd { animator ->
                            binding.btnContinue.isEnabled = true
                            postOnSearchEnd(true)
                        }
                    }
            }
            // Started from the view's message queue rather than directly, so the start happens
            // after this method returns.
            binding.ivSearching.post {
                rotateAnimator?.start()
            }
        }

        Log.i(TAG, "wifiManager.startScan()...................")
        // Results arrive later through WifiScanReceiver; if the request is refused, the results
        // the system already holds are shown without the empty page.
        val success = wifiManager.startScan()
        if (!success) {
            // scan failure handling
            Log.e(TAG, "wifiManager.startScan() disEnable!")
            showOnlineDevice(showDialog = false)
        }
    }

    private class WifiScanReceiver(private val fragment: SearchDeviceFragment) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // success is only logged; the list is refreshed from scanResults whether or not they
            // were updated.
            val success = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)
            Log.e(TAG, "ScanWifi $success")
            fragment.showOnlineDevice(false)
        }
    }

    companion object {
        const val TAG = "SearchDeviceFragment"
        /**
         * An SSID must start with RC-, followed by a segment with no whitespace, a hyphen, and
         * exactly 15 non-whitespace characters to the end.
         */
        private const val SUPPORT_DEVICE_PATTER = "^RC-\\S+-\\S{15}$"
    }
}
