/*
 * Turns a loaded channel Resource into the region-entrance settings list. When the resource has a
 * value it shows the content and publishes the enable flag. Only if the repository holds range
 * data for the current channel does it build items for the settings the range supports, set their
 * starting values, collect the supported detection targets and publish the list through the view
 * model; most settings also need a device value. Otherwise it shows the stub view. The item ids it
 * assigns (1 zone, 2 targets, 3 to 5 target kinds, 6 sensitivity, 7 schedule, 8 record, 9
 * deterrence) are what RegionEntranceListObserver dispatches on.
 */
package app.vellenex

import android.view.View
import app.bean.Event
import com.google.gson.Gson
import com.module.fenvatec.R
import com.module.fenvatec.bean.RegionEntranceData
import com.module.fenvatec.event.vellenex.RegionEntranceFragment
import app.request.hasValue
import channel.ChannelUtils
import app.list.items.ItemBase
import app.list.items.RecyclerCheckItem
import app.result2.Resource
import util.ResourceUtils

class ChannelDataHandler(private val fragment: RegionEntranceFragment) : Function1<Resource<*>, Unit> {
    override fun invoke(it: Resource<*>) {
        if (it.hasValue()) {
            // Relies on hasValue() being true only for Resource.Success; any other subtype here
            // throws ClassCastException.
            it as Resource.Success<*>
            fragment.binding.contentLayout.visibility = View.VISIBLE
            val model = fragment.viewModel
            // The payload must be a ChannelBean; any other type fails the cast.
            val data = it.data as RegionEntranceData.ChannelBean
            val itemList = model.itemList
            // Cleared before the rebuild so a repeated delivery replaces the list; if the channel
            // has no range, it stays empty and itemsLiveData is not updated.
            itemList.clear()
            val targetList = model.targetList
            // Items collect here first and join itemList only after every one is built.
            val newItems = androidx.appcompat.graphics.drawable.ListItems.clearForRebuild(targetList)
            val checkedTargets = ArrayList<ItemBase<*>>()
            // Set before the range check, so the enable switch follows the device even when no
            // range exists.
            model.enableLiveData.value = Event(data.regionEntranceEnable)
            val state = model.repository
            // Range for the current channel, looked up by channelId; a null anywhere in the chain
            // skips the whole build.
            val channelRange = state.rangeData?.channelInfo?.items?.get(state.channelId)?.items
            // Only the settings the channel's range supports become list items
            if (channelRange != null) {
                // Shared view-model object; this handler only ever sets its flags to true, for
                // targets the device reports enabled.
                val detectionTypeBean = model.detectionTypeBean
                if (channelRange.ruleInfo != null && data.ruleInfo != null) {
                    val zoneTitle = ResourceUtils.getString(R.string.remote_setting_md_aty_zone)
                    val zoneDetail = ResourceUtils.getString(R.string.remote_setting_md_detail_text)
                    newItems.add(ChannelUtils.createNextItem(1, zoneTitle, zoneDetail))
                }
                // Only the first detectionType range entry is read; getOrNull turns an empty list
                // into null, which skips the target block.
                val targets = channelRange.detectionType?.items?.getOrNull(0)?.items
                if (targets != null && targets.isNotEmpty()) {
                    val targetTitle = ResourceUtils.getString(R.string.remote_setting_smart_detection_target)
                    // Id 2; its value becomes the list of target items the range supports.
                    val targetItem = RecyclerCheckItem(2, targetTitle)
                    newItems.add(targetItem)
                    // All three kind items, ids 3 to 5, are built, but only supported ones join
                    // checkedTargets.
                    val pedestrianItem = androidx.fragment.app.CheckItems.titled(
                        R.string.remote_setting_smart_detection_pedestrian,
                        null, "getString(R.string.remot\u2026art_detection_pedestrian)", 3, null, 12
                    )
                    val motorVehicleItem = androidx.fragment.app.CheckItems.titled(
                        R.string.remote_setting_smart_detection_motor_vehicle,
                        null, "getString(R.string.remot\u2026_detection_motor_vehicle)", 4, null, 12
                    )
                    val nonMotorizedItem = androidx.fragment.app.CheckItems.titled(
                        R.string.remote_setting_smart_detection_non_motorized_vehicle,
                        null, "getString(R.string.remot\u2026on_non_motorized_vehicle)", 5, null, 12
                    )
                    var hasMotorVehicle = false
                    var hasNonMotorized = false
                    var hasPedestrian = false
                    // Supported targets start unchecked
                    for (target in targets) {
                        // Matching is exact; any other string is ignored.
                        when (target) {
                            "Pedestrian" -> {
                                pedestrianItem.liveData.value = false
                                hasPedestrian = true
                            }
                            "Non_Motorized_Vehicle" -> {
                                nonMotorizedItem.liveData.value = false
                                hasNonMotorized = true
                            }
                            "Motor_Vehicle" -> {
                                motorVehicleItem.liveData.value = false
                                hasMotorVehicle = true
                            }
                        }
                    }
                    // The order is fixed here, not taken from the range: targets Motor_Vehicle,
                    // Pedestrian, Motor_Vehicle give pedestrian then motor vehicle, each once,
                    // since the flags absorb duplicates.
                    if (hasPedestrian) {
                        checkedTargets.add(pedestrianItem)
                    }
                    if (hasMotorVehicle) {
                        checkedTargets.add(motorVehicleItem)
                    }
                    if (hasNonMotorized) {
                        checkedTargets.add(nonMotorizedItem)
                    }
                    // Targets enabled on the device are checked
                    data.detectionType?.forEach { target ->
                        when (target) {
                            "Pedestrian" -> {
                                // A kind the device enables but the range lacks still sets its
                                // item and bean flag, though that item is not in checkedTargets.
                                pedestrianItem.liveData.value = true
                                detectionTypeBean.pedestrian = true
                            }
                            "Non_Motorized_Vehicle" -> {
                                nonMotorizedItem.liveData.value = true
                                detectionTypeBean.nonMotorizedVehicle = true
                            }
                            "Motor_Vehicle" -> {
                                motorVehicleItem.liveData.value = true
                                detectionTypeBean.motorVehicle = true
                            }
                        }
                    }
                    targetItem.liveData.value = checkedTargets
                }
                val sensitivityRange = channelRange.sensitivity
                if (sensitivityRange != null) {
                    val sensitivity = data.sensitivity
                    if (sensitivity != null) {
                        val sensitivityValue = sensitivity.toInt()
                        val title = ResourceUtils.getString(R.string.remote_setting_sensitivity)
                        val min = sensitivityRange.min
                        val lowest = ResourceUtils.getString(R.string.remote_setting_sensitivity_lowest)
                        val max = sensitivityRange.max
                        val highest = ResourceUtils.getString(R.string.remote_setting_sensitivity_highest)
                        // Number of slider positions; for example min 0, max 100 and minUnit 10
                        // give 10 steps.
                        val steps = (sensitivityRange.max - sensitivityRange.min) / sensitivityRange.minUnit
                        // Id 6, carrying the range bounds and their lowest and highest labels.
                        val sensitivityItem = ChannelUtils.createSeekBarItem(
                            6, title, null, 0, min, max, lowest, highest, "", steps, false, 1036
                        )
                        sensitivityItem.liveData.value = sensitivityValue
                        newItems.add(sensitivityItem)
                    }
                }
                // Id 7, the schedule entry that RegionEntranceListObserver hooks to
                // ScheduleClickHandler, needs scheduleList on both sides.
                if (channelRange.scheduleList != null && data.scheduleList != null) {
                    val scheduleTitle = ResourceUtils.getString(R.string.remote_setting_schedule_title_arming)
                    newItems.add(ChannelUtils.createMenuItem(scheduleTitle, 7, "", 8, "", 8))
                }
                if (channelRange.regionEntranceRecordEnable != null) {
                    val recordEnable = data.regionEntranceRecordEnable
                    if (recordEnable != null) {
                        val recordTitle = ResourceUtils.getString(R.string.remote_setting_record)
                        // Record switch, id 8, shown only when both range and device carry the
                        // flag, starting at the device value.
                        val recordItem = androidx.appcompat.graphics.drawable.ListItems.switchItem(
                            recordTitle, "getString(R.string.remote_setting_record)", 8, recordTitle, 4
                        )
                        recordItem.liveData.value = data.regionEntranceRecordEnable
                        newItems.add(recordItem)
                    }
                }
                if (channelRange.regionEntranceDeterrenceEnable != null) {
                    val deterrenceEnable = data.regionEntranceDeterrenceEnable
                    if (deterrenceEnable != null) {
                        val deterrenceTitle = ResourceUtils.getString(R.string.remote_setting_deterrence)
                        // Deterrence switch, id 9, follows the same rule as the record switch.
                        val deterrenceItem = androidx.appcompat.graphics.drawable.ListItems.switchItem(
                            deterrenceTitle, "getString(R.string.remote_setting_deterrence)", 9, deterrenceTitle, 4
                        )
                        deterrenceItem.liveData.value = data.regionEntranceDeterrenceEnable
                        newItems.add(deterrenceItem)
                    }
                }
                // Copy kept to detect later changes of the detection targets
                model.initialDetectionTypeBean =
                    Gson().fromJson(Gson().toJson(detectionTypeBean), DetectionTypeBean::class.java)
                itemList.addAll(newItems)
                targetList.addAll(checkedTargets)
                // Published last, so observers receive the complete list.
                model.itemsLiveData.value = Event(itemList)
            }
        } else {
            // Shown when the resource has no value; the content layout is not hidden here.
            fragment.binding.stub.visibility = View.VISIBLE
        }
    }
}
