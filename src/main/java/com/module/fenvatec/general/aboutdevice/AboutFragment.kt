/*
 * Shows a device's information as a list of label and value rows, and reports firmware-upgrade
 * failures. On view setup it reads the device id from the navigation graph, styles the toolbar and
 * list, and starts loading. Loading fires a range request and a details request together and zips
 * their results. If both succeed, rows are built from the details and the version-check row
 * appears; otherwise a loading-failed stub is shown. Listener and observer objects receive this
 * fragment so they can call back into it, for example to reload.
 */
package com.module.fenvatec.general.aboutdevice

import common.requestDeviceParam

import android.view.LayoutInflater
import sellevia.EventBus
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.aboutdevice.callbacks.AboutClickListener
import app.aboutdevice.callbacks.AboutObserver
import app.aboutdevice.callbacks.OtaClickListener
import com.blankj.utilcode.util.ToastUtils
import com.module.base.BaseViewBindingFragment
import com.module.core.bean.DeviceStatusInfo
import com.module.core.bean.param.BaseDeviceParamResponse
import app.result2.Resource
import com.module.fenvatec.R
import com.module.fenvatec.bean.DeviceInfo
import com.module.fenvatec.bean.DeviceInfoRange
import com.module.fenvatec.databinding.FragmentAboutBinding
import com.module.fenvatec.fragment.adapter.DeviceInfoAdapter
import com.module.fenvatec.util.ParameterizedTypeImpl
import deviceinfo.DeviceInfoItem
import dialog.AlertDialogBuilder
import app.result.ResultException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.reflect.Type
import app.json.JsonUtils
import app.request.hasValue
import app.singleton.SingletonHolder
import app.device.wifi.ClickableStubInflater

class AboutFragment : BaseViewBindingFragment<FragmentAboutBinding>() {
    /**
     * Empty until initView fills it from the "DID" argument; loadDeviceInfo sends it with both
     * requests, so initView must run before any load.
     */
    var deviceId = ""
    /**
     * Held here and exposed read-only through getDispose and setDispose.
     */
    var otaGetDisposable: Disposable? = null
    var otaSetDisposable: Disposable? = null
    val getDispose: Disposable?
        get() = otaGetDisposable
    val setDispose: Disposable?
        get() = otaSetDisposable
    var flagY = false
    /** Whether the low battery tip is up (flagY); its button clears it. */
    var lowBatteryTipShown: Boolean
        get() = flagY
        set(value) { flagY = value }
    /**
     * The zipped info request; it is disposed before each new load and in onDestroyView, so late
     * results don't touch a destroyed view.
     */
    private var disposable: Disposable? = null
    private var rangeTask: Observable<*>? = null
    private var detailsTask: Observable<*>? = null
    /**
     * Keeps at most one failure dialog up: set after the dialog is shown, cleared by its button.
     */
    private var upgradeDialogShown: Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * An auth error always gives a toast, even while a dialog is up; other failures open a dialog
     * only when none is showing. The content decides only which message appears: an empty string
     * picks the generic upgrade-failed tip, and any other text picks the check-upgrade tip. The
     * text itself is never displayed.
     */
    fun showUpgradeFailure(
        isAuthError: Boolean,
        content: String
    ) {
        when {
            isAuthError -> ToastUtils.showLong(R.string.remote_setting_upgrading_failed_toast)

            !upgradeDialogShown -> {
                val msg = buildString {
                    val res = if (content == "") R.string.remote_setting_upgrade_failed_tip else R.string.ipc_check_upgrade_failed_tip
                    append(getString(res))
                }

                AlertDialogBuilder(requireContext()).run {
                    hideTitle()
                    setMessage(msg)
                    setPositiveButton(R.string.dialog_got_it) { upgradeDialogShown = false }
                    hideNegativeButton()
                    show()
                }

                upgradeDialogShown = true
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentAboutBinding {
        return FragmentAboutBinding.inflate(inflater)
    }

    override fun initView() {
        val navController = NavHostFragment.findNavController(this)
        // The `!!` throws if the graph has no "DID" argument, and the cast throws if its default
        // value isn't a String.
        deviceId = navController.graph.arguments["DID"]!!.defaultValue as String
        binding.appBar.titleText.setText(R.string.remote_setting_about_device)
        binding.appBar.startIcon.setOnClickListener(AboutClickListener(this, 0))
        binding.deviceInfos.run {
            layoutManager = LinearLayoutManager(context)
            val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            val drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.item_divider)
            // With no divider drawable, the decoration keeps its default divider.
            if (drawable != null) {
                decoration.setDrawable(drawable)
            }
            addItemDecoration(decoration)
        }
        loadDeviceInfo()

        binding.loadingFailedStub.setOnInflateListener(ClickableStubInflater(this, 4))
        binding.checkVersionLayout.setOnClickListener(OtaClickListener(this, 0))

        // Bound to viewLifecycleOwner, so delivery stops when the view is destroyed.
        EventBus.get(Array<DeviceStatusInfo>::class.java, "refresh_dev_status")
            .observe(viewLifecycleOwner, AboutObserver(this))
    }

    /** The same as [loadDeviceInfo]. */
    fun reload() = loadDeviceInfo()

    private fun loadDeviceInfo() {
        val deviceInfoList = arrayListOf<DeviceInfoItem>()
        SingletonHolder.instance
        // Loading is shown before the previous request is disposed and the new one starts; both
        // result handlers dismiss it.
        showLoading(false)
        disposable?.dispose()
        // The range request is sent with an empty list. Its JSON is parsed into a generic response
        // typed by DeviceInfoRange. A body result of exactly "success" becomes Resource.Success;
        // anything else becomes Resource.Error carrying the result and reason.
        val observable1 = requestDeviceParam(deviceId, "/API/General/DeviceInfo/Range", arrayListOf<String>())
            .map {
                JsonUtils.fromJson(it, ParameterizedTypeImpl(arrayOf<Type>(DeviceInfoRange::class.java))) as BaseDeviceParamResponse<DeviceInfoRange>
            }
            .map {
                if (it.body.result == "success") Resource.Success(it.body.data)
                else Resource.Error(ResultException(it.body.result, it.body.reason))
            }
        // The details request follows the same parse-then-wrap path, but it is typed by
        // DeviceInfo.
        val observable2 = requestDeviceParam(deviceId, "/API/General/DeviceInfo/Get")
            .map {
                JsonUtils.fromJson(it, ParameterizedTypeImpl(arrayOf<Type>(DeviceInfo::class.java))) as BaseDeviceParamResponse<DeviceInfo>
            }
            .map {
                if (it.body.result == "success") Resource.Success(it.body.data)
                else Resource.Error(ResultException(it.body.result, it.body.reason))
            }

        // Zip waits for one emission from each request. If the range result isn't a Success or the
        // details have no value, the version row is hidden, the failure stub is shown, and the
        // throw sends control to the error handler. Otherwise the details Resource is passed on.
        disposable = Observable.zip(observable1, observable2) { t1, t2 ->
            if (t1 is Resource.Success && t2.hasValue()) {
                t1
            } else {
                binding.checkVersionLayout.visibility = View.GONE
                binding.loadingFailedStub.visibility = View.VISIBLE
                throw IllegalStateException("Device info request failed")
            }

            t2
        }
            .subscribe({ result ->
                val info = (result as Resource.Success<DeviceInfo>).data

                deviceInfoList.add(
                    DeviceInfoItem(
                        resources.getString(R.string.remote_setting_model_num),
                        info.productType,
                    )
                )

                val serialNum = info.serialNum
                // Only the serial number row is optional. The other five rows are added whatever
                // their values, so the list has five or six rows.
                if (serialNum != null) {
                    deviceInfoList.add(
                        DeviceInfoItem(
                            resources.getString(R.string.remote_setting_serial_num),
                            serialNum,
                        )
                    )
                }

                deviceInfoList.add(
                    DeviceInfoItem(
                        resources.getString(R.string.remote_setting_firware_version),
                        info.softwareVersion,
                    )
                )

                deviceInfoList.add(
                    DeviceInfoItem(
                        resources.getString(R.string.remote_setting_cloud_id),
                        info.cloudId,
                    )
                )

                deviceInfoList.add(
                    DeviceInfoItem(
                        resources.getString(R.string.remote_setting_ip_address),
                        info.ipAddress,
                    )
                )

                deviceInfoList.add(
                    DeviceInfoItem(
                        resources.getString(R.string.remote_setting_mac_address),
                        info.deviceMac,
                    )
                )
                // Each successful load sets a fresh adapter with the new list rather than updating
                // the old one.
                binding.deviceInfos.adapter = DeviceInfoAdapter(R.layout.device_info_list, deviceInfoList as MutableList<Any>)
                dismissLoading()
                binding.checkVersionLayout.visibility = View.VISIBLE
            }, { error ->
                DEFAULT_CODE
                // Reached on a request error or on the exception thrown inside zip. It shows the
                // same failure state that zip already set in the second case.
                dismissLoading()
                binding.loadingFailedStub.visibility = View.VISIBLE
                binding.checkVersionLayout.visibility = View.GONE
            })
    }
}
