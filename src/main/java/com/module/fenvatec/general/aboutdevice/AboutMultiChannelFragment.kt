/*
 * Shows a device's "about" screen as a node list of model, serial, firmware, address and
 * update-check rows. initView reads the device id from the navigation graph, wires the status bus,
 * divider and click listeners, then starts loadDeviceInfo. That method zips a field-range request
 * with a device-info request, keeps the range, and passes the info to doOnGoing. doOnGoing
 * rebuilds the shared items and checkList lists in place before they go to the adapter. Upgrade
 * and low-battery dialogs use two boolean flags so that a repeated trigger does not stack copies.
 */
package com.module.fenvatec.general.aboutdevice

import common.requestDeviceParam

import io.reactivex.rxjava3.internal.functions.Functions
import sellevia.EventBus
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.aboutdevice.callbacks.AboutMultiChannelOtaClickListener
import app.aboutdevice.callbacks.MultiChannelObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.module.base.BaseViewBindingFragment
import com.module.core.bean.DeviceStatusInfo
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.general.ChannelUpgradeData
import app.result2.Resource
import com.module.fenvatec.R
import com.module.fenvatec.base.QuickNodeAdapter
import com.module.fenvatec.bean.DeviceInfo
import com.module.fenvatec.bean.DeviceInfoRange
import com.module.fenvatec.databinding.FragmentAboutMultiChannelBinding
import com.module.fenvatec.util.ParameterizedTypeImpl
import dialog.AlertDialogBuilder
import app.result.ResultException
import channel.ChannelUtils
import app.obtetec.FragmentInflateListener
import app.list.items.InfoTitleItem
import app.list.items.ItemBase
import app.json.JsonUtils
import app.cytenia.ClickDispatcher
import util.ResourceUtils
import app.request.hasValue
import io.reactivex.rxjava3.core.Observable

class AboutMultiChannelFragment : BaseViewBindingFragment<FragmentAboutMultiChannelBinding>() {

    companion object {
        /**
         * Passed as the first argument of the base-station title row; doorbell title rows pass 12
         * instead.
         */
        const val baseStationIndex = 0
    }

    /**
     * Attached to the RecyclerView only after the first successful load, not in initView.
     */
    private val adapter: BaseNodeAdapter by lazy { QuickNodeAdapter() }
    /**
     * Reused across loads; doOnGoing clears and refills it each time.
     */
    val items by lazy { arrayListOf<BaseNode>() }

    /**
     * Stays empty until initView copies the DID argument in, so every request and navigation call
     * must come after initView.
     */
    var deviceId = ""
    private var upgradeFailedShown = false
    /** Whether an upgrade dialog is up; the dialog's button clears it. */
    var isEditing: Boolean
        get() = upgradeFailedShown
        set(value) { upgradeFailedShown = value }
    /**
     * Shares its backing flag with isEditing and with the upgrading and upgrade-failed dialogs, so
     * all of them read and write the same state.
     */
    var isDialogShowing: Boolean
        get() = upgradeFailedShown
        set(value) { upgradeFailedShown = value }
    /**
     * Kept apart from upgradeFailedShown, so a low-battery dialog can appear while an upgrade
     * dialog is up.
     */
    private var lowBatteryShown = false

    /**
     * Set only when a load gets a successful range along with info that hasValue accepts; a failed
     * later load leaves the earlier value in place.
     */
    private var deviceInfoRange: DeviceInfoRange? = null

    var pendingRequest: Disposable? = null

    var channelUpgradeData: ChannelUpgradeData? = null
    /**
     * Read-only view of channelUpgradeData.
     */
    val upgradeData: ChannelUpgradeData? get() = channelUpgradeData

    /**
     * This flag and the next seed the liveData of the update-check buttons; a change shows only
     * after the list is rebuilt.
     */
    var checkBaseStationUpdate: Boolean = false
    var checkDoorbellUpdate: Boolean = false
    /**
     * Holds the update-check button rows: one per channel, or the single base-station button.
     */
    val checkList by lazy { arrayListOf<ItemBase<*>>() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back closes the whole activity instead of popping this destination.
        registerOnBackPressed {
            requireActivity().finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops a running load so its callbacks never touch the binding of a destroyed view.
        loadJob?.let { DisposableHelper.dispose(it) }
    }

    /**
     * LambdaObserver keeps its upstream subscription in an AtomicReference, which is the form
     * DisposableHelper.dispose takes.
     */
    private var loadJob: LambdaObserver<*>? = null

    /** The running upgrade-check request of a tapped row. */
    var dispose: Disposable? = null

    override fun createBinding(inflater: LayoutInflater) =
        FragmentAboutMultiChannelBinding.inflate(inflater)

    /**
     * Arguments come from the graph's default values, not from the fragment's own arguments; the
     * !! and the casts throw if DID or SUPPORT_UPGRADE is missing or has another type.
     */
    override fun initView() {
        val graph = findNavController().graph
        val didArg = graph.arguments["DID"]
        val supportUpgradeArg =
            graph.arguments["SUPPORT_UPGRADE"]
        val did = didArg!!.defaultValue as String
        this.deviceId = did
        val supportUpgrade = supportUpgradeArg!!.defaultValue as Boolean

        binding.appBar.run {
            titleText.setText(R.string.remote_setting_about_device)
            startIcon.setOnClickListener(ClickDispatcher(3, this@AboutMultiChannelFragment))
        }

        val liveData = EventBus.get(
            Array<DeviceStatusInfo>::class.java,
            "refresh_dev_status"
        )
        // Observing with viewLifecycleOwner ends the status updates when the view is destroyed.
        liveData.observe(viewLifecycleOwner, MultiChannelObserver(this@AboutMultiChannelFragment))
        binding.deviceInfos.layoutManager =
            LinearLayoutManager(binding.deviceInfos.context)
        // Draws a divider under every row except adapter positions 13 and 15.
        binding.deviceInfos.addItemDecoration(object : AboutDivider(binding.deviceInfos.context) {
            override fun isDividerVisible(pos: Int): Boolean {
                return pos != 15 && pos != 13
            }
        })

        loadDeviceInfo()

        adapter.setOnItemClickListener(AboutMultiChannelOtaClickListener(this@AboutMultiChannelFragment))

        binding.loadingFailedStub.setOnInflateListener(
            FragmentInflateListener(this@AboutMultiChannelFragment, 2)
        )
    }

    /** The same as [loadDeviceInfo]. */
    fun loadBaseStationInfo() = loadDeviceInfo()

    private fun loadDeviceInfo() {
        showLoading(false)
        // Disposes any earlier load, so a reload such as loadBaseStationInfo cannot deliver two
        // results into items.
        loadJob?.let { DisposableHelper.dispose(it) }

        // Parses the raw response into a BaseDeviceParamResponse whose body data is typed as
        // DeviceInfoRange through ParameterizedTypeImpl.
        val parseRange = ({ it: String ->
            JsonUtils.fromJson<BaseDeviceParamResponse<*>>(
                it, ParameterizedTypeImpl(DeviceInfoRange::class.java)
            )
        })

        // A body result of "success" becomes Success(data); anything else, such as result "failed"
        // with reason "busy", becomes Error(ResultException("failed", "busy")).
        val mapRange = ({ it: BaseDeviceParamResponse<*> ->
            if (it.body.result == "success") {
                Resource.Success(it.body.data)
            } else {
                Resource.Error(ResultException(it.body.result, it.body.reason))
            }
        })

        // The two nested maps amount to request.map(parseRange).map(mapRange).
        val range = ObservableMap(
            ObservableMap(
                requestDeviceParam(deviceId, "/API/General/DeviceInfo/Range", arrayListOf<String>()),
                parseRange
            ),
            mapRange
        )

        val parseInfo = ({ it: String ->
            JsonUtils.fromJson<BaseDeviceParamResponse<*>>(
                it, ParameterizedTypeImpl(DeviceInfo::class.java)
            )
        })

        val mapInfo = ({ it: BaseDeviceParamResponse<*> ->
            if (it.body.result == "success") {
                Resource.Success(it.body.data)
            } else {
                Resource.Error(ResultException(it.body.result, it.body.reason))
            }
        })

        val info = ObservableMap(
            ObservableMap(
                requestDeviceParam(deviceId, "/API/General/DeviceInfo/Get"),
                parseInfo
            ),
            mapInfo
        )

        // Keeps the range for building the list and passes the device info on
        val combined = Observable.zip(range, info) { t1, t2 ->
            if (t1 is Resource.Success<*> && hasValue(t2)) {
                // Kept in a field because the observer below receives only t2.
                deviceInfoRange = t1.data as DeviceInfoRange?
            } else {
                // The observer's onNext skips values once it is disposed, so disposing loadJob
                // keeps the returned t2 from reaching the success handler.
                binding.loadingFailedStub.visibility = View.VISIBLE
                dismissLoading()
                loadJob?.let { DisposableHelper.dispose(it) }
            }
            t2
        }

        // If the Success cast or doOnGoing throws, LambdaObserver disposes itself and routes the
        // error to the second lambda, which shows the failure stub.
        val observer = LambdaObserver<Any>({
            val devInfo = (it as Resource.Success<DeviceInfo>).data

            // Fills items and checkList in place from the info and the range stored by the zip
            // combiner.
            doOnGoing(
                devInfo,
                deviceInfoRange,
                checkBaseStationUpdate,
                checkDoorbellUpdate,
                items,
                checkList
            )

            adapter.setList(items)
            binding.deviceInfos.adapter = adapter

            dismissLoading()
        }, {
            dismissLoading()
            binding.loadingFailedStub.visibility = View.VISIBLE
        }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        combined.subscribe(observer)
        // Stored after subscribing so the next load or onDestroyView can dispose it.
        loadJob = observer
    }

    // Builds one section per doorbell channel, or the base station section when the
    // device has no channels, followed by the fields that the range reports.
    private fun doOnGoing(
        devInfo: DeviceInfo,
        deviceInfoRange: DeviceInfoRange?,
        checkBaseStationUpdate: Boolean,
        checkDoorbellUpdate: Boolean,
        items: ArrayList<BaseNode>,
        checkList: ArrayList<ItemBase<*>>,
    ) {
        // Clearing first keeps a reload from appending duplicate rows.
        items.clear()
        checkList.clear()

        // A null channelInfo means the base-station layout; an empty, non-null one gives no title
        // or update button, only the range-driven rows.
        val isBaseStation = devInfo.channelInfo == null
        if (!isBaseStation) {
            // Each entry adds one doorbell section, and its key identifies that section's update
            // button.
            devInfo.channelInfo?.let { channels ->
                for (channel in channels) {

                    val doorbellInfoRes = ResourceUtils.getString(
                        R.string.remote_setting_doorbell_info, null
                    )
                    items.add(InfoTitleItem(12, doorbellInfoRes))

                    ChannelUtils.createInfoItem(
                        ResourceUtils.getString(R.string.remote_setting_model_num, null)
                    )
                        .apply {
                            this.liveData.value = channel.value.productType
                            items.add(this)
                        }

                    // Only the serial row is skipped when empty; the other channel rows are added
                    // even when their values are blank.
                    if (channel.value.serialNum.isNotEmpty()) {
                        ChannelUtils.createInfoItem(
                            ResourceUtils.getString(R.string.remote_setting_serial_num, null)
                        )
                            .apply {
                                this.liveData.value = channel.value.serialNum
                                items.add(this)
                            }
                    }

                    ChannelUtils.createInfoItem(
                        ResourceUtils.getString(R.string.remote_setting_firware_version, null)
                    )
                        .apply {
                            this.liveData.value = channel.value.softwareVersion
                            items.add(this)
                        }

                    ChannelUtils.createInfoItem(
                        ResourceUtils.getString(R.string.remote_setting_ip_address, null)
                    )
                        .apply {
                            this.liveData.value = channel.value.ipAddress
                            items.add(this)
                        }

                    ChannelUtils.createInfoItem(
                        ResourceUtils.getString(R.string.remote_setting_mac_address, null)
                    )
                        .apply {
                            this.liveData.value = channel.value.deviceMac
                            items.add(this)
                        }

                    // The channel key is handed to the button, and the row goes into both items
                    // and checkList.
                    ChannelUtils.createInfoButtonItem(
                        12,
                        ResourceUtils.getString(R.string.remote_setting_check_doorbell_update, null),
                        channel.key
                    )
                        .apply {
                            this.liveData.value = checkDoorbellUpdate
                            items.add(this)
                            checkList.add(this)
                        }
                }
            }
        }

        if (isBaseStation) {
            InfoTitleItem(
                baseStationIndex,
                ResourceUtils.getString(R.string.remote_setting_base_station_info, null)
            )
                .apply {
                    items.add(this)
                }
        }

        // Each device-wide row is added only when the range reports that field, but its value
        // comes from devInfo. For example, a range with only productType and ipAddress gives the
        // model and IP rows. With a null range, none of these rows appear. For multi-channel
        // devices these rows follow all channel sections.
        if (null != deviceInfoRange?.productType) {
            ChannelUtils.createInfoItem(
                ResourceUtils.getString(R.string.remote_setting_model_num, null)
            )
                .apply {
                    this.liveData.value = devInfo.productType
                    items.add(this)
                }
        }

        if (null != deviceInfoRange?.serialNum) {
            ChannelUtils.createInfoItem(
                ResourceUtils.getString(R.string.remote_setting_serial_num, null)
            )
                .apply {
                    this.liveData.value = devInfo.serialNum
                    items.add(this)
                }
        }

        if (null != deviceInfoRange?.softwareVersion) {
            ChannelUtils.createInfoItem(
                ResourceUtils.getString(R.string.remote_setting_firware_version, null)
            )
                .apply {
                    this.liveData.value = devInfo.softwareVersion
                    items.add(this)
                }
        }

        // Cloud ID appears only as a device-wide row, never inside a channel section.
        if (null != deviceInfoRange?.cloudId) {
            ChannelUtils.createInfoItem(
                ResourceUtils.getString(R.string.remote_setting_cloud_id, null)
            )
                .apply {
                    this.liveData.value = devInfo.cloudId
                    items.add(this)
                }
        }

        if (null != deviceInfoRange?.ipAddress) {
            ChannelUtils.createInfoItem(
                ResourceUtils.getString(R.string.remote_setting_ip_address, null)
            )
                .apply {
                    this.liveData.value = devInfo.ipAddress
                    items.add(this)
                }
        }

        if (null != deviceInfoRange?.deviceMac) {
            ChannelUtils.createInfoItem(
                ResourceUtils.getString(R.string.remote_setting_mac_address, null)
            )
                .apply {
                    this.liveData.value = devInfo.deviceMac
                    items.add(this)
                }
        }

        if (isBaseStation) {
            // The base-station button passes 11 and an empty key, where channel buttons pass 12
            // and the channel key.
            ChannelUtils.createInfoButtonItem(
                11,
                ResourceUtils.getString(R.string.remote_setting_check_base_station_update, null),
                ""
            )
                .apply {
                    this.liveData.value = checkBaseStationUpdate
                    items.add(this)
                    checkList.add(this)
                }
        }
    }

    fun navigateToUpgrade(isDeviceUpgrade: Boolean) {
        val bundle = Bundle()
        bundle.putString("DID", deviceId)
        bundle.putBoolean("DEVICE_UPGRADE", isDeviceUpgrade)
        // The bundle carries the device id and whether the upgrade targets the device itself.
        navigate(R.id.action_multi_channel_to_upgrade, bundle)
    }

    /**
     * Shown without checking the flag, unlike the other two dialogs; setting the flag afterwards
     * suppresses showUpgradeFailedDialog until "got it" is tapped.
     */
    fun showUpgradingDialog() {
        val dialog = AlertDialogBuilder(requireContext())
        dialog.hideTitle()
        dialog.setMessage(getString(R.string.err_dev_upgrading))
        dialog.setPositiveButton(R.string.dialog_got_it) {
            upgradeFailedShown = false
        }
        dialog.hideNegativeButton()
        dialog.show()
        upgradeFailedShown = true
    }

    fun showUpgradeFailedDialog() {
        // Skipped while any upgrade dialog has the shared flag set, so repeated failure events
        // show a single dialog.
        if (!upgradeFailedShown) {
            val dialog = AlertDialogBuilder(requireContext())
            dialog.hideTitle()
            dialog.setMessage(getString(R.string.remote_setting_upgrade_failed_tip))
            dialog.setPositiveButton(R.string.dialog_got_it) {
                upgradeFailedShown = false
            }
            dialog.hideNegativeButton()
            dialog.show()

            // Set after show; only the positive button clears it, so a dialog closed any other way
            // leaves the flag set.
            upgradeFailedShown = true
        }
    }

    fun showLowBatteryDialog() {
        // Repeated low-battery events while this dialog is flagged as up are ignored until its
        // button is tapped.
        if (!lowBatteryShown) {
            val dialog = AlertDialogBuilder(requireContext())
            dialog.hideTitle()
            dialog.setMessage(getString(R.string.ipc_upgrade_failed_lowbattery_tip))
            dialog.setPositiveButton(R.string.dialog_got_it) {
                lowBatteryShown = false
            }
            dialog.hideNegativeButton()
            dialog.show()

            lowBatteryShown = true
        }
    }

}
