/*
 * Turns a loaded channel configuration into the settings list for the region-exiting page. When
 * the result has a value, it reads the current channel bean and looks up the same channel's range
 * data in the view model's config state. It adds one row for each setting that both the range data
 * and the current config define: the zone rule text, the detection targets with their child check
 * items, the sensitivity slider, the arming schedule, and the record and deterrence switches. The
 * finished list is stored in the view model and posted through itemListLiveData. A result without
 * a value only reveals the stub view.
 */
package app.jaltavel

import app.bean.Event
import channel.ChannelUtils
import app.list.items.ItemBase
import app.list.items.RecyclerCheckItem
import app.request.AppUtils
import util.ResourceUtils
import app.result2.Resource
import com.google.gson.Gson
import com.module.fenvatec.R
import com.module.fenvatec.bean.RegionExitingData
import com.module.fenvatec.event.jaltavel.RegionExitingFragment

private typealias ChannelBeanData = RegionExitingData.ChannelBean

/**
 * Any list item, whatever type its value has.
 */
private typealias ListItem = ItemBase<*>

/**
 * 根据通道配置及其取值范围生成设置项列表
 */
internal class ChannelDataHandler(private val fragment: RegionExitingFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Expects a Resource for the channel config. Any other argument type throws
        // ClassCastException at this cast.
        val result = it as Resource<*>
        if (AppUtils.hasValue(result)) {
            // A true hasValue is taken to mean Success here, so any other Resource subtype
            // reaching this cast throws.
            result as Resource.Success<*>
            // The content is made visible before any range check, so it shows even when no rows
            // get built.
            this@ChannelDataHandler.fragment.binding.contentLayout.visibility = android.view.View.VISIBLE
            val model = this@ChannelDataHandler.fragment.viewModel
            val channelBeanData = result.data
            val displayList = model.itemList
            // The display list is emptied first. It is refilled and posted only at the end, when
            // range data exists for the channel; otherwise it stays empty and nothing is posted.
            displayList.clear()
            // Top-level rows collect in the list returned here. They are appended to displayList
            // only after every row is built.
            val regionExitingImages = androidx.appcompat.graphics.drawable.ListItems.clearForRebuild(model.detectionTypeItems)
            // Child items for the detection-target parent are kept apart so that they can also be
            // added to model.detectionTypeItems at the end.
            val detectionItems = java.util.ArrayList<ListItem>()
            val bean = channelBeanData as ChannelBeanData
            // The enable flag is published before the range lookup, so the switch state updates
            // even for channels without range data.
            model.enableEvent.value = Event<Boolean>(bean.regionExitingEnable)
            val configState = model.configState
            // This is the range entry for the selected channel id. Any missing level in the chain
            // yields null and skips all row building below.
            val rangeChannel = configState.rangeData?.channelInfo?.items?.get(configState.channelId)?.items
            if (rangeChannel != null) {
                val detectionTypeBean = model.detectionTypeBean
                val ruleInfo = rangeChannel.ruleInfo
                val ruleInfo1 = bean.ruleInfo
                // The zone rule row, id 1, appears only when both the range data and the current
                // config carry rule info.
                if ((ruleInfo != null) && (ruleInfo1 != null)) {
                    regionExitingImages.add(
                        ChannelUtils.createTextItem(
                            1,
                            ResourceUtils.getString(R.string.remote_setting_md_aty_zone, null),
                            ResourceUtils.getString(R.string.remote_setting_md_detail_text, null),
                        ),
                    )
                }
                val detectionType = rangeChannel.detectionType
                if (detectionType != null) {
                    val supportedDetectionTypes = detectionType.items
                    if (supportedDetectionTypes != null) {
                        // Only the first supported detection-type entry is read; later entries are
                        // ignored.
                        val item = supportedDetectionTypes.firstOrNull()
                        if (item != null) {
                            val types = item.items
                            if (types != null) {
                                // An empty type list adds neither the parent row nor any child.
                                if (types.isNotEmpty()) {
                                    // This is the parent check item, id 2. Its liveData receives
                                    // the child list once the selections are applied.
                                    val parentItem = RecyclerCheckItem(
                                        2,
                                        ResourceUtils.getString(R.string.remote_setting_smart_detection_target, null),
                                    )
                                    regionExitingImages.add(parentItem)
                                    // The pedestrian, motor vehicle and non-motorized vehicle
                                    // children get ids 3, 4 and 5.
                                    val pedestrianItem = androidx.fragment.app.CheckItems.titled(
                                        R.string.remote_setting_smart_detection_pedestrian,
                                        null,
                                        "getString(R.string.remot…art_detection_pedestrian)",
                                        3,
                                        null,
                                        12,
                                    )
                                    val motorVehicleItem = androidx.fragment.app.CheckItems.titled(
                                        R.string.remote_setting_smart_detection_motor_vehicle,
                                        null,
                                        "getString(R.string.remot…_detection_motor_vehicle)",
                                        4,
                                        null,
                                        12,
                                    )
                                    val nonMotorizedVehicleItem = androidx.fragment.app.CheckItems.titled(
                                        R.string.remote_setting_smart_detection_non_motorized_vehicle,
                                        null,
                                        "getString(R.string.remot…on_non_motorized_vehicle)",
                                        5,
                                        null,
                                        12,
                                    )
                                    val pedestrianLiveData = pedestrianItem.liveData
                                    val motorVehicleLiveData = motorVehicleItem.liveData
                                    val nonMotorizedVehicleLiveData = nonMotorizedVehicleItem.liveData
                                    // Type strings other than the three handled ones are ignored.
                                    // Duplicates only repeat the same assignments.
                                    val iterator = types.iterator()
                                    var showPedestrian = false
                                    var showMotorVehicle = false
                                    var showNonMotorizedVehicle = false
                                    // 设备支持的检测目标先显示为未选中
                                    while (iterator.hasNext()) {
                                        val item = iterator.next()
                                        val t = item
                                        when (t) {
                                            "Pedestrian" -> {
                                                showPedestrian = true
                                                val livePedestrianLiveData = pedestrianLiveData
                                                livePedestrianLiveData.value = false
                                            }

                                            "Motor_Vehicle" -> {
                                                showMotorVehicle = true
                                                val liveMotorVehicleLiveData = motorVehicleLiveData
                                                liveMotorVehicleLiveData.value = false
                                            }

                                            "Non_Motorized_Vehicle" -> {
                                                showNonMotorizedVehicle = true
                                                val liveNonMotorizedVehicleLiveData = nonMotorizedVehicleLiveData
                                                liveNonMotorizedVehicleLiveData.value = false
                                            }
                                        }
                                    }
                                    // Children are added in this fixed order, whatever order the
                                    // device lists them in. For example, the types [Motor_Vehicle,
                                    // Pedestrian] still give pedestrian first, then motor vehicle.
                                    if (showPedestrian) {
                                        detectionItems.add(pedestrianItem)
                                    }
                                    if (showMotorVehicle) {
                                        detectionItems.add(motorVehicleItem)
                                    }
                                    if (showNonMotorizedVehicle) {
                                        detectionItems.add(nonMotorizedVehicleItem)
                                    }
                                    // 当前配置中已开启的检测目标标为选中
                                    val iterator1 = bean.detectionType?.iterator()
                                    if (iterator1 != null) {
                                        while (iterator1.hasNext()) {
                                            val detectionType = iterator1.next()
                                            val str = detectionType
                                            when (str) {
                                                "Pedestrian" -> {
                                                    pedestrianLiveData.value = true
                                                    detectionTypeBean.pedSelected = true
                                                }

                                                "Motor_Vehicle" -> {
                                                    motorVehicleLiveData.value = true
                                                    detectionTypeBean.motorSelected = true
                                                }

                                                "Non_Motorized_Vehicle" -> {
                                                    nonMotorizedVehicleLiveData.value = true
                                                    detectionTypeBean.nonMotorSelected = true
                                                }
                                            }
                                        }
                                    }
                                    // The parent publishes its children only after their checked
                                    // state is final.
                                    parentItem.liveData.value = detectionItems
                                }
                            }
                        }
                    }
                }
                // The slider row, id 6, needs both a sensitivity range and a current sensitivity
                // value.
                val ruleSensitivity = rangeChannel.sensitivity
                if (ruleSensitivity != null) {
                    val itemsBean = bean.sensitivity?.toInt()
                    if (itemsBean != null) {
                        // The step count is (max - min) / minUnit, so min 0, max 100 and minUnit
                        // 10 give 10 steps. minUnit must not be zero.
                        val item = ChannelUtils.createSliderItem(
                            6,
                            ResourceUtils.getString(R.string.remote_setting_sensitivity, null),
                            null,
                            0,
                            ruleSensitivity.min,
                            ruleSensitivity.max,
                            ResourceUtils.getString(R.string.remote_setting_sensitivity_lowest, null),
                            ResourceUtils.getString(R.string.remote_setting_sensitivity_highest, null),
                            "",
                            ((ruleSensitivity.max - ruleSensitivity.min) / ruleSensitivity.minUnit),
                            false,
                            1036,
                        )
                        // The slider starts at the current sensitivity converted to Int.
                        item.liveData.value = itemsBean
                        regionExitingImages.add(item)
                    }
                }
                val ruleScheduleEnable = rangeChannel.scheduleList
                // The arming schedule row, id 7, is added only when both the range data and the
                // current config have a schedule list. It holds no value of its own;
                // ChannelListObserver wires it to open the schedule page.
                if (ruleScheduleEnable != null) {
                    val scheduleEnable = bean.scheduleList
                    if (scheduleEnable != null) {
                        regionExitingImages.add(
                            ChannelUtils.createNextItem(
                                ResourceUtils.getString(R.string.remote_setting_schedule_title_arming, null),
                                7,
                                "",
                                8,
                                "",
                                8,
                            ),
                        )
                    }
                }
                val ruleRecordEnable = rangeChannel.regionExitingRecordEnable
                // The record switch, id 8, is shown only when both sides define the flag. It
                // starts at the current record flag.
                if (ruleRecordEnable != null) {
                    val recordEnable = bean.regionExitingRecordEnable
                    if (recordEnable != null) {
                        val title = ResourceUtils.getString(R.string.remote_setting_record, null)
                        val item = androidx.appcompat.graphics.drawable.ListItems.switchItem(
                            title,
                            "getString(R.string.remote_setting_record)",
                            8,
                            title,
                            4,
                        )
                        item.liveData.value = bean.regionExitingRecordEnable
                        regionExitingImages.add(item)
                    }
                }
                val ruleDeterrenceEnable = rangeChannel.regionExitingDeterrenceEnable
                // The deterrence switch, id 9, follows the same rule as the record switch and
                // starts at the current deterrence flag.
                if (ruleDeterrenceEnable != null) {
                    val deterrenceEnable = bean.regionExitingDeterrenceEnable
                    if (deterrenceEnable != null) {
                        val title = ResourceUtils.getString(R.string.remote_setting_deterrence, null)
                        val item = androidx.appcompat.graphics.drawable.ListItems.switchItem(
                            title,
                            "getString(R.string.remote_setting_deterrence)",
                            9,
                            title,
                            4,
                        )
                        item.liveData.value = bean.regionExitingDeterrenceEnable
                        regionExitingImages.add(item)
                    }
                }
                // 保存检测目标选择的副本，用于比较是否有改动
                model.cleanupCallback = Gson().fromJson(
                    Gson().toJson(detectionTypeBean),
                    DetectionTypeBean::class.java,
                ) as DetectionTypeBean
                // The snapshot above is a Gson round-trip copy, so later edits to
                // detectionTypeBean do not alter it. Rows are appended and posted, wrapped in an
                // Event, only now that every row is built.
                displayList.addAll(regionExitingImages)
                // detectionTypeItems receives only the children that were actually shown.
                model.detectionTypeItems.addAll(detectionItems)
                model.itemListLiveData.value = Event(displayList)
            }
        } else {
            // A result without a value shows the stub view and leaves the content layout and the
            // list untouched.
            this@ChannelDataHandler.fragment.binding.stub.visibility = android.view.View.VISIBLE
        }
    }
}
