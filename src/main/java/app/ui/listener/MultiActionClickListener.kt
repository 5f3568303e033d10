/*
 * Routes one View click to one of nine actions picked by actionType, casting target and argument
 * per branch. A mismatched pairing throws ClassCastException when clicked. The actions are: row
 * dispatch to an item binder, a delete-confirmation dialog, a battery-optimization request,
 * copying date buttons, two stub reloads, a single-channel upgrade request, time-zone navigation
 * and an account switch callback. Only the upgrade branch makes a network call; it subscribes on
 * io and delivers results to its handlers on the main thread.
 */
package app.ui.listener

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.module.core.bean.param.general.ChannelUpgradeData
import com.module.device.R as DeviceR
import com.module.device.shared.ui.AcceptedDeviceDetailsFragment
import com.module.fenvatec.R as RemoteSettingR
import com.module.fenvatec.databinding.FragmentJaltaVelBinding
import com.module.fenvatec.event.jaltavel.RegionExitingFragment
import com.module.fenvatec.general.aboutdevice.AboutFragment
import com.module.fenvatec.general.aboutdevice.AboutMultiChannelFragment
import com.module.fenvatec.general.timesettings.adapter.SelectTimeZoneAdapter
import com.module.fenvatec.general.timesettings.bean.TimeZoneInfo
import com.module.usermanager.databinding.AccountSettingListBinding
import com.module.usermanager.register.adapter.AccountSettingListAdapter
import dialog.AlertDialogBuilder
import dialogactions.DialogButtonListener
import app.bellazo.ConsumerDispatcher
import app.config.AccountConfiguration
import app.device.db.Device
import app.ui.items.DateButtonItem
import app.ui.items.DevicesLogItem
import app.connection.DataApiManager
import app.json.JsonUtils
import app.repository.ParamRepository
import app.album.model.CallbackAdapter
import app.aboutdevice.callbacks.AboutMultiChannelErrorHandler
import app.aboutdevice.callbacks.EmptyDataParser
import app.aboutdevice.callbacks.EmptyDataResponseMapper
import app.aboutdevice.callbacks.MultiChannelResultHandler
import accountsettings.AccountSwitchBinder
import core.rx.CallbackConsumer
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ActivityUtils

/**
 * Click listener that runs one of several actions, chosen by [actionType], on [target] and [argument].
 */
class MultiActionClickListener(
    val actionType: Int,
    val target: Any?,
    val argument: Any?,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val holder = target as BaseViewHolder
                val adapter = argument as BaseBinderAdapter
                // Clicks on a row whose holder reports NO_POSITION, for instance one being
                // removed, are dropped.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val viewType = holder.itemViewType
                    // The binder is chosen by the holder's view type, so the click reaches the
                    // binder registered for that row's item class.
                    val provider = adapter.getItemBinder(viewType)
                    val item = adapter.data[position]
                    // view!! makes this throw if the click arrives with a null view.
                    provider.onClick(holder, view!!, item, position)
                }
            }
            1 -> {
                val fragment = target as AcceptedDeviceDetailsFragment
                val device = argument as Device
                val context = fragment.requireContext()
                val builder = AlertDialogBuilder(context, 17)
                builder.create()
                builder.setMessage(DeviceR.string.share_devices_delete_selected_device)
                builder.setNegativeButton(DeviceR.string.dialog_cancel_text,
                    DialogButtonListener(5)
                )
                // Only the confirm button calls deleteSharedDevice, with the device captured from
                // argument; the cancel button gets DialogButtonListener(5).
                builder.setPositiveButton(DeviceR.string.dialog_confirm_text,
                    View.OnClickListener { fragment.deleteSharedDevice(device) }
                )
                builder.create()
                builder.show()
            }
            2 -> {
                val configuration = target as AccountConfiguration
                val neverShowAgain = argument as Ref.BooleanRef
                val current = configuration.getBoolean(
                    "battery_optimization_never_display_again", false
                )
                // The flag is written only when it differs: stored false and element true writes
                // true, while equal values skip the write.
                if (current != neverShowAgain.element) {
                    configuration.putBoolean(
                        "battery_optimization_never_display_again",
                        neverShowAgain.element
                    )
                }
                // Any exception while building or starting the intent is printed and not rethrown,
                // so the click simply ends.
                try {
                    val intent = Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                    // The data URI has the form package:<this app's package name>, which the
                    // REQUEST_IGNORE_BATTERY_OPTIMIZATIONS action requires.
                    intent.data = Uri.parse("package:" + AppUtils.getAppPackageName())
                    ActivityUtils.startActivity(intent)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            3 -> {
                val item = target as DevicesLogItem
                val dateButtonList = argument as List<DateButtonItem>
                // The cast assumes the item's list is mutable. Its contents are replaced in place,
                // so anything holding the same list sees the new entries.
                val selectDate = item.dateButtonList as MutableList<DateButtonItem>
                selectDate.clear()
                for (dateButton in dateButtonList) {
                    // Each button is added as a new object from copy(), so the source list's
                    // objects are not shared; an empty argument leaves the list empty.
                    selectDate.add(dateButton.copy())
                }
            }
            4 -> {
                val binding = target as FragmentJaltaVelBinding
                val fragment = argument as RegionExitingFragment
                // The stub is hidden before reload runs, in the same order as branch 5 below.
                binding.stub.setVisibility(View.GONE)
                fragment.reload()
            }
            5 -> {
                val stubView = target as View
                val fragment = argument as AboutFragment
                stubView.setVisibility(View.GONE)
                fragment.reload()
            }
            6 -> {
                val fragment = target as AboutMultiChannelFragment
                val channel = argument as String
                var selectData = fragment.upgradeData
                // Nothing happens if the fragment has no upgrade data, or if that data has no
                // entry for the given channel.
                if (selectData != null) {
                    var channelItem = selectData.channelInfo.get(channel)
                    if (channelItem != null) {
                        fragment.showLoading(false)

                        // Only the clicked channel is sent: a one-entry map from that channel key
                        // to its item is wrapped in ChannelUpgradeData.
                        val channelInfo = HashMap<String, ChannelUpgradeData.ChannelItem>()
                        channelInfo.put(channel, channelItem)
                        val channelUpgradeData = ChannelUpgradeData(channelInfo)

                        // The repository instance is obtained before the request is built.
                        ParamRepository.instanceHolder
                        ParamRepository.Companion.getInstance()
                        val deviceId = fragment.deviceId
                        val request = createDeviceParamRequest(
                            "/API/General/ChannelOTA/Set",
                            DeviceParamRequestBody(data = channelUpgradeData)
                        )
                        // The request is serialized to JSON with JsonUtils and sent with the
                        // fragment's deviceId to setDeviceParam.
                        val response = DataApiManager.apiManager.deviceService.setDeviceParam(deviceId, JsonUtils.toJson(request))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                        // The response passes through two ResponseMapper steps in order, first
                        // with EmptyDataParser and then with EmptyDataResponseMapper.
                        val parsed = ObservableMap(response, ParamRepository.ResponseMapper(EmptyDataParser))
                        val result = ObservableMap(parsed, ParamRepository.ResponseMapper(EmptyDataResponseMapper))
                            .observeOn(AndroidSchedulers.mainThread())
                        // Results go to MultiChannelResultHandler and errors to
                        // AboutMultiChannelErrorHandler, both built with the fragment; completion
                        // and onSubscribe do nothing.
                        result.subscribe(
                            LambdaObserver(
                                ConsumerDispatcher<Any>(25, MultiChannelResultHandler(fragment)),
                                ConsumerDispatcher<Throwable>(26, AboutMultiChannelErrorHandler(fragment)),
                                Functions.EMPTY_ACTION,
                                Functions.emptyConsumer()
                            )
                        )
                    }
                }
            }
            7 -> {
                val holder = target as SelectTimeZoneAdapter.SelectTimeZoneViewHolder
                val adapter = argument as SelectTimeZoneAdapter
                // This branch uses absoluteAdapterPosition and returns early on NO_POSITION, so no
                // bundle is built and no navigation happens.
                val position = holder.absoluteAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                val timeZoneInfo = adapter.dataSet.get(position) as TimeZoneInfo

                val bundle = Bundle()
                bundle.putString("city_name", timeZoneInfo.cityName)
                bundle.putString("time_zone", timeZoneInfo.timeZone)
                // supportDst is stored as the string "true" or "false", not as a boolean, so
                // readers must use getString.
                if (timeZoneInfo.supportDst) {
                    bundle.putString("support_dst", "true")
                } else {
                    bundle.putString("support_dst", "false")
                }
                // The bundle reaches the next screen through the view model's timeZoneState, since
                // navigate below is called without arguments.
                adapter.actViewModel.timeZoneState.arguments = bundle
                val navController =
                    adapter.activity.findNavController(RemoteSettingR.id.time_settings_container)
                navController.navigate(RemoteSettingR.id.action_go_time_setting_fragment)
            }
            else -> {
                // Any actionType outside 0 to 7 comes here. onSwitchChange is optional; when set,
                // it receives true and an AccountSwitchBinder wrapping the row binding.
                val adapter = target as AccountSettingListAdapter
                val binding = argument as AccountSettingListBinding
                adapter.onSwitchChange?.invoke(true, AccountSwitchBinder(binding))
            }
        }
    }
}
