/*
 * Turns a loaded line-crossing channel into the settings list shown by LineCrossingFragment. When
 * the Resource has a value, it looks up the device's supported ranges in the repository's
 * rangeData for the current channel name. For each setting that both the ranges and the channel
 * carry, it builds a list row holding the channel's current value. The rows go into the view
 * model's displayItems and the smart-detection options into displayItemsCopy, and the list is then
 * published through itemsLiveData. Without a value it reveals the fragment's view stub instead.
 */
package app.elbero.observers

import android.view.View
import app.bean.Event
import com.google.gson.Gson
import com.module.remotesetting.R
import app.list.items.ItemBase
import app.list.items.CheckItem
import com.module.remotesetting.base.model.Item
import app.list.items.RecyclerCheckItem
import com.module.fenvatec.bean.LineCrossingData
import com.module.fenvatec.event.linecrossingdetection.LineCrossingFragment
import channel.ChannelUtils
import util.ResourceUtils
import app.result2.Resource
import app.request.hasValue

class ChannelDataLoader(private val fragment: LineCrossingFragment) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        if (hasValue(result)) {
            // Once hasValue passes, the result is taken to be a Success holding a ChannelBean; any
            // other shape fails with ClassCastException.
            val channel = (result as Resource.Success<*>).data as LineCrossingData.ChannelBean
            fragment.binding.contentLayout.visibility = View.VISIBLE
            val viewModel = fragment.viewModel

            val displayItems = viewModel.displayItems
            // Both lists are cleared first so a repeated load replaces the rows instead of
            // appending, and they are refilled only at the end, after every row is built in
            // tempList.
            displayItems.clear()
            val displayItemsCopy = viewModel.displayItemsCopy
            displayItemsCopy.clear()
            val tempList = ArrayList<ItemBase<*>>()

            val smartDetectionItems = mutableListOf<ItemBase<*>>()
            // The enable flag is published before any row is built, and even when the range data
            // below is missing.
            viewModel.lcdEnableLiveData.value = Event(channel.lcdEnable)

            val detectionTypeBean = viewModel.detectionTypeBean
            // If rangeData or the entry for channelName is null, the let block is skipped: the
            // content layout is shown with empty lists and itemsLiveData is not updated.
            val items = viewModel.repository.rangeData?.channelInfo?.items?.get(viewModel.repository.channelName)?.items

            items?.let { channelItems ->
                if (channelItems.ruleInfo != null && channel.ruleInfo != null) {
                    val zoneText = ResourceUtils.getString(R.string.remote_setting_md_aty_zone)
                    val detailText = ResourceUtils.getString(R.string.remote_setting_md_detail_text)
                    tempList.add(ChannelUtils.createTextItem(1, zoneText, detailText))
                }

                // Only the first detectionType group is read; a null or empty list adds neither
                // the target row nor any option.
                channelItems.detectionType?.items?.getOrNull(0)?.items?.let { types ->
                    if (types.isNotEmpty()) {
                        val targetItem = RecyclerCheckItem(
                            3,
                            ResourceUtils.getString(R.string.remote_setting_smart_detection_target)
                        )
                        tempList.add(targetItem)

                        val pedestrianItem =
                            Item(4, ResourceUtils.getString(R.string.remote_setting_smart_detection_pedestrian))
                        val motorItem =
                            Item(5, ResourceUtils.getString(R.string.remote_setting_smart_detection_motor_vehicle))
                        val nonMotorItem = Item(
                            6,
                            ResourceUtils.getString(R.string.remote_setting_smart_detection_non_motorized_vehicle)
                        )
                        // The flags fix the option order and make duplicates harmless: supported
                        // types ["Motor_Vehicle", "Pedestrian", "Motor_Vehicle"] yield exactly
                        // pedestrian then motor, and unknown strings are ignored.
                        var hasPed = false
                        var hasVehicle = false
                        var hasShared = false

                        // Types the device supports start unchecked
                        types.forEach { type ->
                            when (type) {
                                "Pedestrian" -> {
                                    pedestrianItem.liveData.value = false
                                    hasPed = true
                                }
                                "Motor_Vehicle" -> {
                                    motorItem.liveData.value = false
                                    hasVehicle = true
                                }
                                "Non_Motorized_Vehicle" -> {
                                    nonMotorItem.liveData.value = false
                                    hasShared = true
                                }
                            }
                        }

                        if (hasPed) {
                            smartDetectionItems.add(pedestrianItem)
                        }
                        if (hasVehicle) {
                            smartDetectionItems.add(motorItem)
                        }
                        if (hasShared) {
                            smartDetectionItems.add(nonMotorItem)
                        }

                        // Types enabled on the channel are checked
                        channel.detectionType?.forEach { type ->
                            when (type) {
                                "Pedestrian" -> {
                                    pedestrianItem.liveData.value = true
                                    detectionTypeBean.pedSelected = true
                                }
                                "Motor_Vehicle" -> {
                                    motorItem.liveData.value = true
                                    detectionTypeBean.motorSelected = true
                                }
                                "Non_Motorized_Vehicle" -> {
                                    nonMotorItem.liveData.value = true
                                    detectionTypeBean.nonMotorSelected = true
                                }
                            }
                        }

                        // Each option already holds its checked state here; a type enabled on the
                        // channel but not supported still sets its detectionTypeBean flag, yet
                        // shows no option, and those flags are only ever set to true in this
                        // method.
                        targetItem.liveData.value = smartDetectionItems
                    }
                }

                // The slider's bounds come from the device range and its position from the
                // channel; total is the step count, for example min 0, max 10, minUnit 2 gives (10
                // - 0) / 2 = 5.
                channelItems.sensitivity?.let { range ->
                    channel.sensitivity?.let { sensitivity ->
                        val sensitivityItem = ChannelUtils.createSliderItem(
                            2,
                            ResourceUtils.getString(R.string.remote_setting_sensitivity),
                            min = range.min,
                            minText = ResourceUtils.getString(R.string.remote_setting_sensitivity_lowest),
                            max = range.max,
                            maxText = ResourceUtils.getString(R.string.remote_setting_sensitivity_highest),
                            unit = "",
                            total = (range.max - range.min) / range.minUnit
                        )
                        sensitivityItem.liveData.value = sensitivity.toInt()
                        tempList.add(sensitivityItem)
                    }
                }

                // This row holds no schedules; ScheduleEditLauncher reads them from the
                // repository's channel when the editor opens.
                if (channelItems.scheduleList != null && channel.scheduleList != null) {
                    tempList.add(
                        ChannelUtils.createNextItem(
                            ResourceUtils.getString(R.string.remote_setting_schedule_title_arming),
                            9,
                            "",
                            8,
                            "",
                            8
                        )
                    )
                }

                // Rows appear in insertion order, not id order: zone 1, target 3, sensitivity 2,
                // schedule, record 8, then deterrence 7.
                if (channelItems.lcdRecordEnable != null && channel.lcdRecordEnable != null) {
                    val recordItem = ChannelUtils.createSwitchItem(8, ResourceUtils.getString(R.string.remote_setting_record))
                    recordItem.liveData.value = channel.lcdRecordEnable
                    tempList.add(recordItem)
                }

                if (channelItems.lcdDeterrenceEnable != null && channel.lcdDeterrenceEnable != null) {
                    val deterrenceItem = ChannelUtils.createSwitchItem(7, ResourceUtils.getString(R.string.remote_setting_deterrence))
                    deterrenceItem.liveData.value = channel.lcdDeterrenceEnable
                    tempList.add(deterrenceItem)
                }

                // Deep copy through a JSON round trip
                viewModel.requestCanceller = Gson().fromJson(
                    Gson().toJson(detectionTypeBean),
                    LcdDetectionType::class.java
                ) as LcdDetectionType

                // displayItems gets the rows, while displayItemsCopy gets only the detection-type
                // options, so the two lists hold different items.
                displayItems.addAll(tempList)
                displayItemsCopy.addAll(smartDetectionItems)
                viewModel.itemsLiveData.value = Event(displayItems)
            }
        } else {
            // Without a value only the stub is shown; the lists and LiveData keep their previous
            // contents.
            fragment.binding.viewStub.visibility = View.VISIBLE
        }
    }
}
