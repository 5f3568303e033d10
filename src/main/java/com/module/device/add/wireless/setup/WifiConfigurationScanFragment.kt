/*
 * Lets the user choose or type the Wi-Fi SSID and password that the add-device flow hands to the
 * next setup screen. The SSID and password live in the activity-scoped view model: they are read
 * when the view is built and written back only when the user moves on. Location permission, the
 * scan-results broadcast and the refresh controls all end in scanWifiResults, which fills the SSID
 * field's drop-down from the last scan results. A device-info request runs in parallel; if it
 * succeeds, the tips text is set, bolding a second hint when the view model reports no Wi-Fi
 * connection.
 */
package com.module.device.add.wireless.setup

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import com.permissionx.guolindev.PermissionX
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.module.base.BaseViewBindingFragment
import com.module.device.R
import com.module.device.add.AddDeviceViewModel
import com.module.device.databinding.FragmentWificonfigurationScanBinding
import com.dallatia.network.business.entity.BaseRequest
import com.dallatia.network.business.entity.BaseResponse
import com.tencent.mars.xlog.Log
import device.DeviceServerHolder
import util.Base64Util.encodeSafeBase64
import app.device.util.NetworkInfoLogger
import util.ResourceUtils
import rx.disposeIfActive
import wifi.WifiPasswordStore

class WifiConfigurationScanFragment : BaseViewBindingFragment<ViewBinding>() {

    /**
     * Activity-scoped, so the SSID and password written in goToSetup are still there for the setup
     * screen and when the user comes back here.
     */
    val viewModel: AddDeviceViewModel by activityViewModels()
    fun wifiViewModel() = viewModel

    /**
     * Holds the device-info subscription from initView, so onDestroyView can dispose it before its
     * callback touches a destroyed binding.
     */
    private var wifiScanDisposable: LambdaObserver<*>? = null

    var permissionDisposable: io.reactivex.rxjava3.disposables.Disposable? = null

    lateinit var wifiManager: WifiManager

    /**
     * Set only by scanWifiResults; it holds the scan results whose SSID is not empty.
     */
    lateinit var wifiList: ArrayList<ScanResult>

    /**
     * Created once per fragment instance, but registered in every initView and unregistered in
     * every onDestroyView, so each view lifetime has one registration.
     */
    private var wifiScanReceiver: BroadcastReceiver? = null

    private val wifiRepository: DeviceServerHolder by lazy { DeviceServerHolder() }

    /**
     * Makes the scan that runs when the screen opens fill the list silently; later scans also pop
     * the list open.
     */
    private var firstScan = true

    override fun onDestroyView() {
        super.onDestroyView()
        permissionDisposable.disposeIfActive()
        wifiScanDisposable.disposeIfActive()
        // Pairs with the registerReceiver call in initView. It runs after super.onDestroyView,
        // while the context is still attached.
        requireContext().unregisterReceiver(wifiScanReceiver)
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return FragmentWificonfigurationScanBinding.inflate(inflater)
    }


    override fun initView() {
        // A missing device type or subtype closes the host activity, but finish() does not return
        // early, so the rest of initView still runs.
        if (viewModel.deviceType == null || viewModel.deviceSubType == null) {
            requireActivity().finish()
        }
        (binding!! as FragmentWificonfigurationScanBinding).run {
            appbar.run {
                ivStart.setOnClickListener {
                    findNavController().navigateUp()
                }
                tvEnd.setOnClickListener {
                    requestLocationPermission()
                }
                // the shared title bar's end text has no label of its own
                tvEnd.setText(R.string.add_device_refresh)
                tvTitle.setText(R.string.remote_setting_wifi_config)
                tvEnd.visibility = View.VISIBLE
            }
            editSsid.run {
                // An 802.11 SSID holds at most 32 octets and a WPA key at most 64 hex digits,
                // which is where the 32 here and the 64 below come from.
                setInputLimit(32)
                setText(viewModel.wifiSsid)
                setIconClickListener {
                    requestLocationPermission()
                }
                editTextView.addTextChangedListener(object : TextWatcher {// SSID
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        val text: String = s.toString()
                        if (text.isNotBlank()) {
                            btnNext.isEnabled = true
                            // Saved passwords are keyed by the URL-safe Base64 of the SSID. A
                            // non-blank hit replaces whatever is in the password field, and a
                            // blank one leaves the field alone.
                            val default = WifiPasswordStore.getInstance().getPassword(encodeSafeBase64(text))
                            if (default.isNotBlank()) {
                                editPassword.setText(default)
                            }
                        } else {
                            btnNext.isEnabled = false
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })
            }
            // Prefill the password saved for the current SSID
            if (viewModel.wifiPassword.isEmpty()) {
                viewModel.wifiPassword = WifiPasswordStore.getInstance().getPassword(encodeSafeBase64(viewModel.wifiSsid))
            }
            editPassword.run {
                setPasswordLimit(64)
                setText(viewModel.wifiPassword)
            }


            btnNext.run {
                // Sets the starting state by hand, because the watcher only reacts to later edits.
                isEnabled = viewModel.wifiSsid.isNotBlank()
                setOnClickListener {
                    goToSetup()
                }
            }
            wifiManager = requireContext().getSystemService(
                WifiManager::class.java
            )
            if (wifiScanReceiver == null) {
                wifiScanReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        // False means the scan did not produce new results; onScanFinished still
                        // reads whatever results the system has cached.
                        val isSuccess = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)
                        Log.i(TAG_WIFI, "wifiScanReceiver Received ${isSuccess}")
                        // Results count only while the base class's loading dialog is showing, so
                        // scan broadcasts at any other time are ignored.
                        if (loadingDialog != null && loadingDialog!!.isShowing) {
                            onScanFinished(isSuccess)
                        }
                    }
                }
            }
            val intentFilter = IntentFilter()
            intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            // The scan-results action comes from the system, outside this app, so the receiver has
            // to be exported to get it.
            ContextCompat.registerReceiver(
                requireContext(),
                wifiScanReceiver,
                intentFilter,
                ContextCompat.RECEIVER_EXPORTED
            )
            NetworkInfoLogger.logNetworkInfo(TAG_WIFI, "initView: ", lifecycleScope)
            val deviceInfoRequest = wifiRepository.initDeviceServer.getDeviceInfo(
                BaseRequest("1.0", Unit)
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // The response is serialized and parsed again with Gson as a BaseResponse<Unit>, and
            // any non-null result counts as success. Errors are only logged, so the tips keep the
            // text from the layout.
            val observer = LambdaObserver<Any>(
                { responseBean ->
                    val fromJson = Gson().fromJson<BaseResponse<Unit>>(
                        Gson().toJson(responseBean),
                        object : TypeToken<BaseResponse<Unit>>() {}.type
                    )
                    if (fromJson != null) {
                        setTipsText(this@WifiConfigurationScanFragment)
                    }
                },
                { e ->
                    Log.e(TAG_WIFI, "initView: $e")
                },
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
            deviceInfoRequest.subscribe(observer)
            wifiScanDisposable = observer
            // Permission is asked for at once, so a grant leads straight to the first, silent fill
            // of the SSID list.
            requestLocationPermission()
        }
    }

    fun goToSetup() {
        // The current field text is read here, because the text watcher never writes the SSID or
        // password back to the view model.
        viewModel.wifiSsid = (binding!! as FragmentWificonfigurationScanBinding).editSsid.inputText
        viewModel.wifiPassword = (binding!! as FragmentWificonfigurationScanBinding).editPassword.inputText
        navigateWithAnim(R.id.action_WifiConfigurationScan_to_wifiConfigurationSetup)
    }

    /**
     * Reached only from the scan broadcast while the loading dialog is up. It closes the dialog
     * and then shows the results, asking for permission first if it is missing.
     */
    fun onScanFinished(isSuccess: Boolean) {
        dismissLoading()
        permissionDisposable.disposeIfActive()
        Log.w(TAG_WIFI, "scanWIFI isSuccess [$isSuccess]")
        // The check covers Wi-Fi state and fine location, but the request below asks for fine and
        // coarse location. Wi-Fi state is a normal permission that Android grants at install, so
        // in practice the check depends on fine location.
        val list = mutableListOf(
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val needsPermission: MutableList<String> = ArrayList()
        for (s in list) {
            if (ContextCompat.checkSelfPermission(requireContext(), s) != PackageManager.PERMISSION_GRANTED) {
                needsPermission.add(s)
            }
        }
        if (needsPermission.isEmpty()) {
            scanWifiResults()
        } else {
            Log.i("requestPermission", "setOpenListener ")
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        scanWifiResults()
                    } else {
                        // After a denial, the first permission that is still missing triggers one
                        // more request through requestLocationPermission. A second denial there
                        // only closes the loading dialog, so the loop stops.
                        for (permission in list) {
                            if (ContextCompat.checkSelfPermission(requireContext(), permission)
                                != PackageManager.PERMISSION_GRANTED
                            ) {
                                requestLocationPermission()
                                break
                            }
                        }
                    }
                }
        }
    }

    @RequiresPermission(allOf = [Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION])
    fun scanWifiResults() {
        Log.w(TAG_WIFI, "scanWIFI size ${wifiManager.scanResults.size}")
        // Hidden networks report an empty SSID and are dropped. The same SSID seen from several
        // access points stays in the list once for each.
        wifiList = wifiManager.scanResults.filter { it.SSID.isNotEmpty() }.toCollection(ArrayList())
        val ssidList = wifiList.map {
            it.SSID
        }
        // If ssidList is empty on the first call, the list stays empty and only later scans can
        // fill it.
        if (firstScan) {
            firstScan = false
            (binding!! as FragmentWificonfigurationScanBinding).editSsid.setList(ssidList)
        } else {
            (binding!! as FragmentWificonfigurationScanBinding).editSsid.run {
                setList(ssidList)
                // The keyboard is hidden first and the popup is posted 100 ms later, so the
                // drop-down opens after the hide request rather than alongside it.
                if (ssidList.isNotEmpty()) {
                    val manager = context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    manager.hideSoftInputFromWindow(windowToken, 0)
                    Handler(Looper.getMainLooper()).postDelayed(
                        { popupWindow.show() }, 100
                    )
                }
            }
        }
    }


    /**
     * This is the entry point for the refresh text, the SSID field's icon, initView and the
     * fallback in onScanFinished. A denial only closes the loading dialog, if one is showing.
     */
    fun requestLocationPermission() {
        Log.i("requestPermission", "setOpenListener ")
        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .request { allGranted, _, _ ->
                if (allGranted) scanWifiResults() else dismissLoading()
            }
    }

    companion object {
        private const val TAG_WIFI = "WifiConfigurationScanFragment"

        @JvmStatic
        fun setTipsText(fragment: WifiConfigurationScanFragment) {
            val hint1 = ResourceUtils.getString(R.string.add_device_wifi_setup_tips1)
            val hint2 = ResourceUtils.getString(R.string.add_device_wifi_setup_tips2)
            // When the view model reports a connected network, only the first hint is shown and
            // nothing is bolded.
            if (fragment.viewModel.wifiConnected) {
                (fragment.binding!! as FragmentWificonfigurationScanBinding).tvTips.text = hint1
            } else {
                val hintStr = SpannableString("${hint1}\n \n${hint2}")
                // The text is hint1, then "\n \n" (3 chars), then hint2, so the end index is the
                // full length. With hint1 of 10 chars and hint2 of 5, the span is 13..18: it bolds
                // hint2 only.
                hintStr.setSpan(
                    StyleSpan(Typeface.BOLD),
                    hint1.length + 3,
                    hint1.length + 3 + hint2.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                (fragment.binding!! as FragmentWificonfigurationScanBinding).tvTips.text = hintStr
            }
        }
    }
}
