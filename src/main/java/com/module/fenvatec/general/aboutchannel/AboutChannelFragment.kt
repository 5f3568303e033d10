/*
 * Shows a device's channel details and lets the user check for and apply a channel firmware
 * upgrade. initView reads the device id from the navigation graph, sets up the list and calls
 * loadChannelInfo. loadChannelInfo joins the Range and Get replies and either fills the
 * RecyclerView with rows for each channel or shows the failure stub. Tapping the version row
 * starts the OTA Get check, but only for a device that is online. requestChannelUpgrade sends the
 * OTA Set and needs upgradeData to be filled first. Each request's Disposable is kept in a field
 * so onDestroyView can cancel it, and upgradeFailedShown limits the failure dialog to one showing.
 */
package com.module.fenvatec.general.aboutchannel

import app.request.hasValue
import common.requestDeviceParam

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import sellevia.EventBus
import dialog.AlertDialogBuilder
import app.json.JsonUtils
import app.fenvatec.delete.RemoteSettingConfig
import app.result.ResultException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import com.blankj.utilcode.util.ToastUtils
import com.module.base.BaseViewBindingFragment
import com.module.core.bean.DeviceStatusInfo
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.general.ChannelUpgradeData
import app.result2.Resource
import com.module.fenvatec.R
import com.module.fenvatec.bean.ChannelInfoRange
import com.module.fenvatec.bean.ChannelInfos
import com.module.fenvatec.databinding.FragmentAboutBinding
import com.module.fenvatec.fragment.adapter.DeviceInfoAdapter
import com.module.fenvatec.util.ParameterizedTypeImpl
import deviceinfo.DeviceInfoItem
import java.lang.reflect.Type
import app.aboutdevice.callbacks.DeviceParamResponseMapper
import app.aboutdevice.callbacks.DeviceUpgradeSetParser
import app.connection.DataApiManager
import app.jalveza.NavigateUpgradeLambda
import app.jalveza.DeviceParamResultMapper
import app.jalveza.ChannelUpgradeResultLambda
import app.jalveza.ParseChannelUpgradeData
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AboutChannelFragment : BaseViewBindingFragment<FragmentAboutBinding>() {
    /**
     * Channel tags passed as the parameter list of every request; initView adds
     * RemoteSettingConfig.channelTag.
     */
    val channelInfoList = arrayListOf<String>()
    /**
     * Read with !! by requestChannelUpgrade, so it must be non-null, and hold an entry for the
     * channel tag, before that call.
     */
    var upgradeData: ChannelUpgradeData? = null
    /**
     * Empty until initView copies the navigation argument, so no request may run before initView.
     */
    var did = ""
    /**
     * Disposed before each reload and in onDestroyView, so only one channel-info load is live at a
     * time.
     */
    private var loadDisposable: Disposable? = null
    var pendingRequest: Disposable? = null
    private var pendingRangeRequest: Disposable? = null

    /**
     * Set true after the first non-Bluetooth failure dialog and never cleared here, so later
     * failures in this fragment show no dialog.
     */
    var upgradeFailedShown: Boolean = false

    // The channel OTA check (Get, kept in pendingRequest) and upgrade (Set) requests.
    val getDispose: Disposable get() = pendingRequest!!
    /**
     * onDestroyView tests isInitialized, because this stays unset until an upgrade has been
     * requested.
     */
    lateinit var setDispose: Disposable

    /**
     * Delegates to the companion so callers outside the fragment can use the same logic.
     */
    fun showUpgradeFailedDialog(isBt: Boolean, content: String) = showUpgradeFailedDialog(this, isBt, content)

    /** Asks the device to upgrade its channel; the result opens the upgrade page or a failure. */
    fun requestChannelUpgrade() {
        showLoading(false)
        // The channel offered by the check (upgradeData), as the doorbell's channel upgrade sends it.
        val channel = RemoteSettingConfig.channelTag
        // The body is a one-entry map from the channel tag to that channel's info; a missing tag
        // throws here, before any request is sent.
        val request = createDeviceParamRequest("/API/General/ChannelOTA/Set",
            DeviceParamRequestBody(data = ChannelUpgradeData(hashMapOf(channel to upgradeData!!.channelInfo[channel]!!))))
        // The network call runs on the io scheduler, and both maps run on the main thread because
        // observeOn comes first. Any error dismisses loading and passes empty content, which
        // selects the generic upgrade-failed tip.
        setDispose = DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(DeviceUpgradeSetParser)
            .map(DeviceParamResponseMapper)
            .subscribe({ NavigateUpgradeLambda(this)(it) }, { dismissLoading(); showUpgradeFailedDialog(false, "") })
    }

    /**
     * Disposing cancels callbacks that touch binding, so they cannot fire after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loadDisposable?.let { it.dispose() }
        pendingRequest?.dispose()
        if (this::setDispose.isInitialized) setDispose.dispose()
    }

    override fun createBinding(inflater: LayoutInflater): FragmentAboutBinding {
        return FragmentAboutBinding.inflate(inflater)
    }

    override fun initView() {
        // Throws if the graph has no DID argument or its default is not a String.
        did = NavHostFragment.findNavController(this).graph.arguments["DID"]!!.defaultValue as String
        channelInfoList.add(RemoteSettingConfig.channelTag)
        binding.appBar.apply {
            titleText.setText(R.string.remote_setting_about_camera)
            startIcon.setOnClickListener {
                NavHostFragment.findNavController(this@AboutChannelFragment).navigateUp()
            }
        }
        binding.deviceInfos.layoutManager = LinearLayoutManager(binding.deviceInfos.context)
        val dividerItemDecoration = DividerItemDecoration(
            binding.deviceInfos.context,
            DividerItemDecoration.VERTICAL
        )
        val drawable =
            AppCompatResources.getDrawable(requireContext(), R.drawable.item_divider)
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        if (drawable != null) dividerItemDecoration.setDrawable(drawable)
        binding.deviceInfos.addItemDecoration(dividerItemDecoration)
        loadChannelInfo()

        binding.loadingFailedStub.setOnInflateListener { _, _ ->

        }
        binding.checkVersionLayout.setOnClickListener {
            // Takes the latest device-status array posted under this key. The device counts as
            // offline when no array has been posted yet or no entry matches did.
            val dev = EventBus.get(
                Array<DeviceStatusInfo>::class.java,
                "refresh_dev_status"
            ).value?.firstOrNull { it.did == did }
            if (dev == null) {
                ToastUtils.showLong(R.string.message_camera_is_offline)
                return@setOnClickListener
            }
            // The channel's firmware state: ChannelUpgradeResultLambda offers its new version (Update
            // asks requestChannelUpgrade) or tells it is up to date.
            showLoading(false)
            // The nested ObservableMaps apply ParseChannelUpgradeData and then
            // DeviceParamResultMapper, like two chained map calls. The cast to
            // Resource<ChannelUpgradeData> is unchecked, and an error only dismisses loading.
            pendingRequest = ObservableMap(ObservableMap(requestDeviceParam(did, "/API/General/ChannelOTA/Get", channelInfoList),
                ParseChannelUpgradeData), DeviceParamResultMapper).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ ChannelUpgradeResultLambda(this)(it as Resource<ChannelUpgradeData>) }, { dismissLoading() })
        }

        val list = EventBus.get(
            Array<DeviceStatusInfo>::class.java,
            "refresh_dev_status"
        )
        list.observe(viewLifecycleOwner) {

        }
    }

    /**
     * Builds a fresh row list on each call, so rows from an earlier load are never appended to.
     */
    fun loadChannelInfo() {
        val deviceInfoItemList = ArrayList<DeviceInfoItem>()
        showLoading(false)
        loadDisposable?.let { it.dispose() }
        // The channel range decides whether loading failed; the channel info fills the list
        loadDisposable = Observable.combineLatest<Resource<ChannelInfoRange>, Resource<ChannelInfos>, Resource<ChannelInfos>>(
            requestDeviceParam(did, "/API/General/ChannelInfo/Range", channelInfoList)
                .map {
                    // Parses the raw reply so that the body's data is typed as ChannelInfoRange.
                    JsonUtils.fromJson(
                        it,
                        ParameterizedTypeImpl(arrayOf<Type>(ChannelInfoRange::class.java))
                    ) as BaseDeviceParamResponse<ChannelInfoRange>
                }
                .map<Resource<ChannelInfoRange>> { response ->
                    if (response.body.result == "success") {
                        Resource.Success(response.body.data!!)
                    } else {
                        // Keeps the device's result and reason strings for the failure case.
                        Resource.Error(ResultException(response.body.result, response.body.reason))
                    }
                },
            requestDeviceParam(did, "/API/General/ChannelInfo/Get", channelInfoList)
                .map {
                    JsonUtils.fromJson(
                        it,
                        ParameterizedTypeImpl(arrayOf<Type>(ChannelInfos::class.java))
                    ) as BaseDeviceParamResponse<ChannelInfos>
                }
                .map<Resource<ChannelInfos>> { response ->
                    if (response.body.result == "success") {
                        Resource.Success(response.body.data!!)
                    } else {
                        Resource.Error(ResultException(response.body.result, response.body.reason))
                    }
                }
        ) { t1, t2 ->
            if (t1 !is Resource.Success<*> || !t2.hasValue()) {
                binding.checkVersionLayout.setVisibility(View.GONE)
                binding.loadingFailedStub.setVisibility(View.VISIBLE)
                dismissLoading()
                loadDisposable?.let { it.dispose() }
            }
            t2
        }.subscribe(success@{
            // If t2 is an Error, this cast throws inside onNext. RxJava then routes the exception
            // to the error consumer, which shows the failure stub.
            val channelInfos = (it as Resource.Success<ChannelInfos>).data
            // Each channel adds four rows, or five when its serial number is non-empty. For
            // example, one channel with an empty serial yields model, firmware, IP and MAC rows.
            for ((key, value) in channelInfos!!.channelInfo) {
                deviceInfoItemList.add(
                    (DeviceInfoItem(
                        resources.getString(
                            R.string.remote_setting_model_num
                        ), value.productType
                    ))
                )
                if (value.serialNum.isNotEmpty()) {
                    deviceInfoItemList.add(
                        (DeviceInfoItem(
                            resources.getString(R.string.remote_setting_serial_num),
                            value.serialNum
                        ))
                    )
                }
                deviceInfoItemList.add(
                    (DeviceInfoItem(
                        resources.getString(R.string.remote_setting_firware_version),
                        value.softwareVersion
                    ))
                )
                deviceInfoItemList.add(
                    (DeviceInfoItem(
                        resources.getString(R.string.remote_setting_ip_address),
                        value.ipAddress
                    ))
                )
                deviceInfoItemList.add(
                    (DeviceInfoItem(
                        resources.getString(R.string.remote_setting_mac_address),
                        value.deviceMac
                    ))
                )
                // Reassigned on each pass with the same growing list, so the last pass shows every
                // channel's rows.
                binding.deviceInfos.adapter = DeviceInfoAdapter(
                    R.layout.device_info_list,
                    deviceInfoItemList as MutableList<Any>
                )
            }
            dismissLoading()
            // The version-check row appears only after the info has been listed.
            binding.checkVersionLayout.visibility = View.VISIBLE
        }, {
            // Reached on a failure of either request, a parsing error or an exception thrown while
            // building rows.
            dismissLoading()
            binding.loadingFailedStub.visibility = View.VISIBLE
            binding.checkVersionLayout.visibility = View.GONE
        }
        )
    }

    companion object {
        /**
         * A Bluetooth failure always shows a toast and ignores upgradeFailedShown. Otherwise the
         * dialog appears at most once per fragment. Empty content selects
         * remote_setting_upgrade_failed_tip and any other value selects
         * ipc_check_upgrade_failed_tip, so the content text itself is never displayed.
         */
        fun showUpgradeFailedDialog(fragment: AboutChannelFragment, isBt: Boolean, content: String) {
            if (isBt) ToastUtils.showLong(R.string.remote_setting_upgrading_failed_toast)
            else if (!fragment.upgradeFailedShown) {
                AlertDialogBuilder(fragment.requireContext()).run {
                    create()
                    setMessage(
                        fragment.getString(if (content.equals("")) R.string.remote_setting_upgrade_failed_tip else R.string.ipc_check_upgrade_failed_tip)
                    )
                    // The button has an empty action and only closes the dialog.
                    setPositiveButton(R.string.dialog_got_it) { }
                    show()
                }
                fragment.upgradeFailedShown = true
            }
        }

        const val defaultIndex = 0
    }
}
