/*
 * Lets the user pick a country or region either from a region list screen or from the device's
 * current location, and shows the result in a read-only field. The list path navigates away with a
 * request code and watches this back-stack entry's SavedStateHandle for the chosen CountryRegion.
 * The location path asks for location permission, checks that a provider is on, and then requests
 * one location fix; if no provider is on, it offers the system location settings and retries when
 * the user comes back. AddressResolver turns an Address into a region name, and ErrorHandler logs
 * a failure and shows a timeout toast. Both write to the shared regionName, binding and
 * locationManager.
 */
package com.module.usermanager.register.ui

import account.LocationUpdateListener
import dialog.AlertDialogBuilder
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.text.InputType
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ToastUtils
import com.permissionx.guolindev.PermissionX
import com.google.gson.Gson
import com.module.usermanager.R
import com.module.usermanager.databinding.ChooseFragmentBinding
import com.module.usermanager.register.data.CountryRegion
import com.tencent.mars.xlog.Log
import com.obrora.uikit.base.UIBaseViewBindingFragment
import app.util.AppUtils
import app.fenvatec.listeners2.ViewClickHandler
import com.blankj.utilcode.util.RegexUtils

class ChooseRegionFragment : UIBaseViewBindingFragment<ChooseFragmentBinding>() {

    /**
     * Registered on this fragment in onCreate, because the Activity Result API only accepts
     * registration before the owner is started.
     */
    lateinit var settingsLauncher: ActivityResultLauncher<Intent>


    companion object {
        const val DEFAULT_INT = 0
    }
    /**
     * Last chosen or resolved region name, written by resultObserver and AddressResolver; it stays
     * empty until one of them runs.
     */
    var regionName: String = ""
    /**
     * Assigned only once permission is granted and a provider is on; while null,
     * stopLocationUpdates does nothing.
     */
    var locationManager: LocationManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The settings result code is ignored; only the provider state on return decides whether
        // location is requested again.
        settingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // 从设置返回后，检查是否已启用定位服务
            if (isLocationEnabled()) {
                requestLocation()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): ChooseFragmentBinding {
        return ChooseFragmentBinding.inflate(inflater)
    }
    override fun initView() {
        // With no key listener and TYPE_NULL the field takes no typed input, so its text comes
        // only from the list result or location.
        binding.locationName.setOnKeyListener(null)
        binding.locationName.setInputType(InputType.TYPE_NULL)
        binding.locationName.setOnClickListener {
            navigateWithResult()
        }
        binding.goToCountryList.setOnClickListener {
            navigateWithResult()
        }

        binding.locationIcon.setOnClickListener {
            requestLocation()
        }
        binding.appbar.ivStart.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.OKBtn.setOnClickListener(ViewClickHandler(16, this))
    }
    /**
     * One instance, built with this fragment, is passed both to requestSingleUpdate and to
     * removeUpdates, so the removal matches the registration.
     */
    val locationListener = LocationUpdateListener(this)
    @SuppressLint("MissingPermission")
    fun requestLocation() {
        // The denied and provider-off branches below dismiss this indicator, but the branch that
        // requests an update leaves it showing.
        showLoading(false)
        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .request { allGranted, _, _ ->
                // When not all are granted, only the loading indicator is dismissed.
                if (allGranted) {
                    // 定位
                    if(isLocationEnabled()) {
                        locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        // One fix from GPS if on, else from network, delivered on the main looper,
                        // so the listener can update views directly.
                        val provider = if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER))
                            LocationManager.GPS_PROVIDER else LocationManager.NETWORK_PROVIDER
                        locationManager?.requestSingleUpdate(
                            provider,
                            locationListener,
                            Looper.getMainLooper()
                        )
                    }else{
                        dismissLoading()
                        showLocationSettingDialog()
                    }
                } else {
                    dismissLoading()
                }
            }
    }

    /**
     * Uses its own LocationManager lookup rather than the field, so it works before the field is
     * set, for example from the settings callback; true if either GPS or network is on.
     */
    private fun isLocationEnabled(): Boolean {
        val lm = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    // 以请求码 2 跳转到地区列表，并监听返回结果
    fun navigateWithResult() {
        val actionId = R.id.action_navigation_choose_region_to_show_region
        // Id of the current destination, that is this fragment, sent along as the recipient of the
        // result.
        val recipientId = findNavController().currentDestination!!.id
        val args = HashMap<String, Any>()
        args["ResultArgsRecipientId"] = recipientId
        args["ResultArgsRequestCode"] = 2
        // The result is read under the key "2", the request code as a string, so whoever delivers
        // it must use that key on this entry's SavedStateHandle.
        val resultLiveData: LiveData<CountryRegion> =
            findNavController().currentBackStackEntry!!.savedStateHandle.getLiveData(2.toString())
        val controller = findNavController()
        val bundle = Bundle()
        if (args["ResultArgsBundle"] as Bundle? != null) {
            bundle.putAll(args["ResultArgsBundle"] as Bundle?)
        }
        bundle.putInt("ResultArgsRecipientId", args["ResultArgsRecipientId"] as Int)
        bundle.putInt("ResultArgsRequestCode", args["ResultArgsRequestCode"] as Int)
        controller.navigate(actionId, bundle)
        // Repeated calls pass the same observer with the same owner, which LiveData accepts
        // without adding a second copy.
        resultLiveData.observe(this, resultObserver)
    }
    private val resultObserver = Observer<CountryRegion> { region ->
        regionName = region.name
        binding.locationName.setText(regionName)
    }

    fun stopLocationUpdates(){
        locationManager?.removeUpdates(locationListener)
    }

    /**
     * Updates are removed before the view is torn down, since AddressResolver writes to the
     * binding.
     */
    override fun onDestroyView() {
        stopLocationUpdates()
        super.onDestroyView()
    }
    /**
     * Callable that maps a geocoded Address to a region name and finishes the location request by
     * stopping updates and dismissing loading.
     */
    class AddressResolver(private val fragment: ChooseRegionFragment) : (Address) ->Unit{
        override fun invoke(address: Address) {
            // 国家名为中文时：缺少国家代码则默认为 CN，并清空国家名
            address.run {
                // The pattern matches only names made entirely of CJK unified ideographs; for such
                // a name with a blank code, the lookup runs with an empty name and code "CN".
                if(RegexUtils.isMatch("^[\\u4e00-\\u9fa5]+$", countryName)){
                    if(countryCode.isBlank()) {
                        countryCode = "CN"
                    }
                    countryName = ""}}
            AppUtils.findCountryRegion(fragment.requireContext(), address.countryName, address.countryCode)?.let {
                fragment.regionName = it.name
            }
            // Runs even when the lookup returns null, so the field then shows the previous
            // regionName.
            fragment.binding.locationName.setText(fragment.regionName)
            fragment.stopLocationUpdates()
            fragment.dismissLoading()}}

    /**
     * Callable for a location failure: logs the throwable as JSON, ends loading and updates, and
     * shows the timeout message.
     */
    class ErrorHandler(private val fragment: ChooseRegionFragment) : (Throwable) ->Unit{
        override fun invoke(t: Throwable) {
            Log.d("failure", Gson().toJson(t))
            fragment.dismissLoading()
            fragment.stopLocationUpdates()
            ToastUtils.showShort(fragment.getString(R.string.register_require_timeout))
        }
    }
    /**
     * The positive button opens the system location settings through settingsLauncher, whose
     * callback in onCreate re-checks the providers; the negative button has an empty handler.
     */
    fun showLocationSettingDialog() {
        val dialog = AlertDialogBuilder(requireActivity())
        dialog.create()
        dialog.setTitle(R.string.dialog_title_notice)
        dialog.setMessage(R.string.toast_tip_open_location_function)
        dialog.setPositiveButton(R.string.login_btn_goto) {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            settingsLauncher.launch(intent)
        }
        dialog.setNegativeButton(R.string.dialog_cancel_text) {}
        dialog.show()
    }
}
