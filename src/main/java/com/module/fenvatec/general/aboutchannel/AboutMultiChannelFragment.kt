/*
 * Builds a device-information list for one device from two device-parameter requests: one says
 * which fields the device reports, the other gives their values. initView reads the device id from
 * the navigation graph, sets up the list and retry stub, then calls requestDeviceInfo. That method
 * zips both replies; the combiner stores the range in deviceInfoRange before the observer reads it
 * to build rows. Each retry and onDestroyView first disposes the held observer. When the device
 * reports channels, each channel gets its own block of rows and a check item, which is also kept
 * in checkList.
 */
package com.module.fenvatec.general.aboutchannel

import common.requestDeviceParam

import android.os.Bundle
import channel.ChannelUtils
import sellevia.EventBus
import android.support.v4.media.TextHelpers
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.core.state.DeviceParamResponses
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.functions.Functions
import com.module.base.BaseViewBindingFragment
import com.module.core.bean.DeviceStatusInfo
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.general.ChannelUpgradeData
import com.module.fenvatec.R
import com.module.fenvatec.base.QuickNodeAdapter
import com.module.fenvatec.bean.DeviceInfo
import com.module.fenvatec.bean.DeviceInfoRange
import com.module.fenvatec.databinding.FragmentAboutMultiChannelBinding
import com.module.fenvatec.general.aboutdevice.AboutDivider
import com.module.fenvatec.util.ParameterizedTypeImpl
import app.result.ResultException
import app.request.hasValue
import app.fenvatec.delete.RemoteSettingConfig
import app.json.JsonUtils
import app.list.items.InfoTitleItem
import app.list.items.ItemBase
import app.singleton.SingletonHolder
import util.ResourceUtils
import app.result2.Resource
import io.reactivex.rxjava3.core.Observable

/**
 * 多通道设备信息页面
 *
 */
class AboutMultiChannelFragment : BaseViewBindingFragment<FragmentAboutMultiChannelBinding>() {
    /**
     * Set by the zip combiner from a successful Range reply and read by the observer to pick the
     * base-station rows. A failed load doesn't reassign it, so the previous value stays.
     */
    private var deviceInfoRange: DeviceInfoRange? = null
    /**
     * The observer of the latest requestDeviceInfo call. Disposing it stops an unfinished request
     * from reaching the views.
     */
    private var subscription: LambdaObserver<Resource<*>>? = null
    /**
     * Backing store shared by pendingRequest and dispose.
     */
    private var upgradeDisposable: Disposable? = null
    /** The channel OTA request the list's click handler keeps. */
    var pendingRequest: Disposable?
        get() = upgradeDisposable
        set(value) { upgradeDisposable = value }
    /**
     * Throws NullPointerException when nothing has been stored through pendingRequest.
     */
    val dispose: Disposable get() = upgradeDisposable!!
    /** Whether the upgrade failure dialog is up; its button clears it. */
    var isInitialized = false
    /**
     * Set in initView from the graph's DID argument and passed to both device-parameter requests.
     */
    var deviceId: String = ""
    var supportUpgrade = false
    /**
     * Created on first use and reused by every rebuild. The RecyclerView only gets it after the
     * first successful load.
     */
    private val adapter by lazy { QuickNodeAdapter() }
    /**
     * Cleared and refilled on each successful load. The same list instance is handed to
     * adapter.setList every time.
     */
    val items by lazy { arrayListOf<ItemBase<*>>() }
    /**
     * Holds only the per-channel check items, one per channel entry, and is cleared together with
     * items.
     */
    val checkList by lazy { arrayListOf<ItemBase<*>>() }
    val headerItems = ArrayList<String>()
    var channelUpgradeData: ChannelUpgradeData? = null
    /**
     * Copied into every check item's liveData when the list is built. Changing it later doesn't
     * affect rows already shown until the next load.
     */
    var checked = false
    /**
     * Backing field for isWaiting, also written by updateUpgradeState.
     */
    private var isUpgrading = false
    /** Whether an upgrade is being waited for; the upgrade dialog's button clears it. */
    var isWaiting: Boolean
        get() = isUpgrading
        set(value) { isUpgrading = value }
    /**
     * Same effect as assigning isWaiting.
     */
    fun updateUpgradeState(upgrading: Boolean) {
        isUpgrading = upgrading
    }
    /**
     * Read-only alias of deviceId.
     */
    val did: String get() = deviceId

    override fun onDestroyView() {
        super.onDestroyView()
        // The observer's callbacks touch binding and the adapter, so disposing here keeps them
        // from running after the view is gone.
        subscription?.let { DisposableHelper.dispose(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press closes the whole activity, as the app bar's start icon does, instead of
        // popping a navigation destination.
        registerOnBackPressed {
            requireActivity().finish()
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentAboutMultiChannelBinding =
        FragmentAboutMultiChannelBinding.inflate(inflater)

    override fun initView() {
        // The values come from the navigation graph's declared defaults, not from this fragment's
        // arguments bundle. A missing DID or SUPPORT_UPGRADE throws on !!, and a value of another
        // type throws on the cast.
        val arguments = NavHostFragment.findNavController(this).graph.arguments
        val didArgument = arguments["DID"]
        val upgradeArgument = arguments["SUPPORT_UPGRADE"]
        deviceId = didArgument!!.defaultValue as String
        headerItems.add(RemoteSettingConfig.channelTag)
        val isSupportUpgrade = upgradeArgument!!.defaultValue as Boolean
        with(binding.appBar) {
            titleText.setText(R.string.remote_setting_about_device)
            startIcon.setOnClickListener {
                requireActivity().finish()
            }
        }

        // A device status refresh only redraws the current rows. It doesn't rebuild items or fetch
        // again.
        EventBus.get(
            Array<DeviceStatusInfo>::class.java,
            "refresh_dev_status"
        ).observe(viewLifecycleOwner) { onChanged = {
            adapter.notifyDataSetChanged()
        } }

        binding.deviceInfos.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(object : AboutDivider(context) {
                /**
                 * 需要隐藏Divider的position
                 */
                override fun isDividerVisible(position: Int): Boolean {
                    // These positions are fixed, but the row count varies: empty serials drop a
                    // row, and base-station rows depend on the range. For example, two channels
                    // that both have a serial fill item indexes 0 to 13 with seven rows each
                    // (title, model, serial, firmware, IP, MAC, check). That puts the second check
                    // item at 13, the base-station title at 14 and its first row at 15.
                    return when (position) {
                        15, 13 -> false
                        else -> true
                    }
                }
            })
        }
        requestDeviceInfo()
        adapter.setOnItemClickListener { _, _, _ ->
        }
        // The stub inflates the first time the code makes it visible, and this listener then makes
        // the inflated view hide itself and retry on click. Later failures show that same inflated
        // view again, because a ViewStub passes visibility on to its inflated view.
        binding.loadingFailedStub.setOnInflateListener { _, inflated ->
            inflated.setOnClickListener {
                inflated.isVisible = false
                requestDeviceInfo()
            }
        }
    }

    fun requestDeviceInfo() {
        showLoading(false)
        // 重试时再次注销订阅链接
        subscription?.let { DisposableHelper.dispose(it) }
        SingletonHolder.instance
        // Range request, sent with an empty list as its third argument. The JSON is parsed into a
        // response wrapper. A success result becomes Resource.Success with the range data;
        // anything else becomes Resource.Error with the device's result code and reason.
        val range = ObservableMap(
            ObservableMap(
                requestDeviceParam(
                    deviceId,
                    "/API/General/DeviceInfo/Range",
                    ArrayList<String>()
                )
            ) { json: String ->
                JsonUtils.fromJson<BaseDeviceParamResponse<DeviceInfoRange>>(
                    json, ParameterizedTypeImpl(
                        DeviceInfoRange::class.java
                    )
                )
            }
        ) { response: BaseDeviceParamResponse<DeviceInfoRange> ->
            if (DeviceParamResponses.hasResult(response, "it", "success")) {
                Resource.Success(response.body.data)
            } else {
                Resource.Error(ResultException(response.body.result, response.body.reason))
            }
        }
        SingletonHolder.instance
        // Values request, parsed and wrapped the same way as the range request but without the
        // list argument.
        val info = ObservableMap(
            ObservableMap(
                requestDeviceParam(deviceId, "/API/General/DeviceInfo/Get")
            ) { json: String ->
                JsonUtils.fromJson<BaseDeviceParamResponse<DeviceInfo>>(
                    json, ParameterizedTypeImpl(
                        DeviceInfo::class.java
                    )
                )
            }
        ) { response: BaseDeviceParamResponse<DeviceInfo> ->
            if (DeviceParamResponses.hasResult(response, "it", "success")) {
                Resource.Success(response.body.data)
            } else {
                Resource.Error(ResultException(response.body.result, response.body.reason))
            }
        }
        // Only the first two callbacks do anything: onNext rebuilds the list and onError shows the
        // retry stub. Completion and subscription use no-op handlers.
        val observer = LambdaObserver<Resource<*>>(
            {
                // The cast assumes a Success carrying DeviceInfo. The combiner below always passes
                // t2 on, so any other Resource arriving here throws.
                run {
                    val deviceInfo: DeviceInfo = (it as Resource.Success<*>).data as DeviceInfo
                    val range = deviceInfoRange
                    val current = checked
                    val modifyItems: ArrayList<ItemBase<*>> = items
                    val modifyCheckList: ArrayList<ItemBase<*>> = checkList
                    // Clearing first makes a retry replace the previous load's rows instead of
                    // appending to them.
                    modifyItems.clear()
                    modifyCheckList.clear()
                    var isSingle = false
                    // A null channelInfo means no channel blocks and no base-station heading, only
                    // the range-driven rows.
                    if (deviceInfo.channelInfo == null) {
                        isSingle = true
                    } else {

                        // Each entry adds title, model, an optional serial, firmware, IP, MAC and
                        // a check item, in that order, so each block is six or seven rows.
                        deviceInfo.channelInfo?.forEach {
                            val value = it.value
                            var title =
                                ResourceUtils.getString(R.string.remote_setting_doorbell_info, null)
                            modifyItems.add(InfoTitleItem(11, title))
                            title =
                                ResourceUtils.getString(R.string.remote_setting_model_num, null)
                            val model = TextHelpers.infoTextItem(
                                title,
                                "getString(R.string.remote_setting_model_num)",
                                title
                            )
                            model.liveData.setValue(value.productType)
                            modifyItems.add(model)
                            // An empty serial drops the row entirely rather than showing a blank
                            // value.
                            if (value.serialNum.isNotEmpty()) {
                                title = ResourceUtils.getString(
                                    R.string.remote_setting_serial_num,
                                    null
                                )
                                val serialNum = TextHelpers.infoTextItem(
                                    title,
                                    "getString(R.string.remote_setting_serial_num)",
                                    title
                                )
                                serialNum.liveData.setValue(value.serialNum)
                                modifyItems.add(serialNum)
                            }
                            title =
                                ResourceUtils.getString(R.string.remote_setting_firware_version, null)
                            val firware = TextHelpers.infoTextItem(
                                title,
                                "getString(R.string.remote_setting_firware_version)",
                                title
                            )
                            firware.liveData.setValue(value.softwareVersion)
                            modifyItems.add(firware)
                            title = ResourceUtils.getString(R.string.remote_setting_ip_address, null)
                            val ip = TextHelpers.infoTextItem(
                                title,
                                "getString(R.string.remote_setting_ip_address)",
                                title
                            )
                            ip.liveData.setValue(value.ipAddress)
                            modifyItems.add(ip)
                            title = ResourceUtils.getString(R.string.remote_setting_mac_address, null)
                            val mac = TextHelpers.infoTextItem(
                                title,
                                "getString(R.string.remote_setting_mac_address)",
                                title
                            )
                            mac.liveData.setValue(value.deviceMac)
                            modifyItems.add(mac)
                            title = ResourceUtils.getString(
                                R.string.remote_setting_check_doorbell_update,
                                null
                            )
                            // The check item gets the channel's key, which ties it to that one
                            // channel entry.
                            val upgrade = ChannelUtils.createCheckItem(
                                11,
                                title,
                                it.key
                            )
                            // Every check item starts from the same checked value, whichever
                            // channel it belongs to.
                            upgrade.liveData.setValue(current)
                            modifyItems.add(upgrade)
                            modifyCheckList.add(upgrade)
                        }
                    }
                    // The heading is added whenever channelInfo is non-null, even if it holds no
                    // entries.
                    if (!isSingle) {
                        val title =
                            ResourceUtils.getString(R.string.remote_setting_base_station_info, null)
                        modifyItems.add(InfoTitleItem(0, title))

                    }
                    var modelName: String
                    // A base-station row appears only when the range reports that field, whatever
                    // the value is. With no stored range, none of these rows appear.
                    if (range != null && range.productType != null) {
                        val value = deviceInfo.productType
                        modelName = ResourceUtils.getString(R.string.remote_setting_model_num, null)
                        val model = TextHelpers.infoTextItem(
                            modelName,
                            "getString(R.string.remote_setting_model_num)",
                            modelName
                        )
                        model.liveData.setValue(value)
                        modifyItems.add(model)
                    }
                    if (range != null && range.serialNum != null) {
                        val value = deviceInfo.serialNum
                        modelName = ResourceUtils.getString(R.string.remote_setting_serial_num, null)
                        val serialNum = TextHelpers.infoTextItem(
                            modelName,
                            "getString(R.string.remote_setting_serial_num)",
                            modelName
                        )
                        serialNum.liveData.setValue(value)
                        modifyItems.add(serialNum)
                    }

                    if (range != null && range.softwareVersion != null) {
                        val value = deviceInfo.softwareVersion
                        modelName =
                            ResourceUtils.getString(R.string.remote_setting_firware_version, null)
                        val firware = TextHelpers.infoTextItem(
                            modelName,
                            "getString(R.string.remote_setting_firware_version)",
                            modelName
                        )
                        firware.liveData.setValue(value)
                        modifyItems.add(firware)
                    }

                    // Cloud ID appears only among the base-station rows, never in a channel block.
                    if (range != null && range.cloudId != null) {
                        val value = deviceInfo.cloudId
                        modelName = ResourceUtils.getString(R.string.remote_setting_cloud_id, null)
                        val cloudId = TextHelpers.infoTextItem(
                            modelName,
                            "getString(R.string.remote_setting_cloud_id)",
                            modelName
                        )
                        cloudId.liveData.setValue(value)
                        modifyItems.add(cloudId)
                    }

                    if (range != null && range.ipAddress != null) {
                        val value = deviceInfo.ipAddress
                        modelName = ResourceUtils.getString(R.string.remote_setting_ip_address, null)
                        val ip = TextHelpers.infoTextItem(
                            modelName,
                            "getString(R.string.remote_setting_ip_address)",
                            modelName
                        )
                        ip.liveData.setValue(value)
                        modifyItems.add(ip)
                    }

                    if (range != null && range.deviceMac != null) {
                        val value = deviceInfo.deviceMac
                        modelName = ResourceUtils.getString(R.string.remote_setting_mac_address, null)
                        val mac = TextHelpers.infoTextItem(
                            modelName,
                            "getString(R.string.remote_setting_mac_address)",
                            modelName
                        )
                        mac.liveData.setValue(value)
                        modifyItems.add(mac)
                    }

                    // Assigning the adapter after the list is filled is what first attaches it to
                    // the RecyclerView. Later loads reassign the same adapter.
                    adapter.setList(modifyItems)
                    binding.deviceInfos.adapter = adapter
                }
                dismissLoading()
            },
            { _: Throwable ->
                dismissLoading()
                // Errors from either request, from parsing, or thrown inside the onNext builder
                // all end here and show the retry stub.
                binding.loadingFailedStub.isVisible = true
            },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        // zip pairs the n-th range result with the n-th values result, so the combiner runs only
        // after both requests have answered.
        Observable.zip(
            range,
            info
        ) { t1: Resource<*>, t2: Resource<*> ->
            if (androidx.core.app.ResultPairs.checkedIsSuccess(t1, "t1", t2, "t2", t1) && t2.hasValue()) {
                // Storing the range before t2 is returned lets the observer read it, since the
                // observer runs right after the combiner.
                deviceInfoRange = (t1 as Resource.Success<*>).data as DeviceInfoRange
            } else {
                // On failure the combiner itself ends loading and shows the stub, because the
                // observer is disposed right after and its callbacks won't run.
                binding.loadingFailedStub.isVisible = true
                dismissLoading()
                subscription?.let { DisposableHelper.dispose(it) }
            }
            // t2 is returned on both branches, but after the failure branch the observer is
            // disposed and gets nothing.
            t2
        }.subscribe(observer)
        // This is stored so the next retry and onDestroyView can hand this observer to DisposableHelper.dispose.
        subscription = observer
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
