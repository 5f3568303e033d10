/*
 * Turns a loaded channel configuration into the setting rows for the fragment. The device
 * capability entry for the current channel key comes from repository.rangeData, and the current
 * values come from the ChannelBean carried by the Resource. A row is built only when both sides
 * have the field. Top-level rows are added to channelItems, detection-type sub-items to
 * channelKeys, and the rows are published through channelListState, while a JSON copy of the type
 * selection goes into pendingRequest. A Resource without a value shows the stub view instead.
 */
package app.zaltarix.observers

import android.view.View
import app.bean.Event
import app.request.hasValue
import channel.ChannelUtils
import app.result2.Resource
import util.ResourceUtils
import com.module.remotesetting.R
import app.list.items.ItemBase
import app.list.items.RecyclerCheckItem
import com.module.fenvatec.bean.PedVehicleData
import com.module.fenvatec.event.zaltarix.PedVehicleFragment
import com.google.gson.Gson

class DetectionDataObserver(
    private val fragment: PedVehicleFragment
) : (Resource<*>) -> Unit {

    override fun invoke(p1: Resource<*>) {
        if (p1.hasValue()) {
            // These casts run only once hasValue is true. They throw ClassCastException if p1 is
            // not Resource.Success or its data is not a ChannelBean.
            val u = (p1 as Resource.Success<*>).data as PedVehicleData.ChannelBean
            fragment.binding.contentLayout.visibility = View.VISIBLE
            val viewModel = fragment.viewModel
            val items = u
            // channelItems is cleared before the capability lookup below. If that lookup yields
            // null, the list stays empty, nothing is posted to channelListState and pendingRequest
            // keeps its earlier value.
            viewModel.channelItems.clear()
            val list = viewModel.channelItems
            val listOf = viewModel.channelKeys
            val f = androidx.appcompat.graphics.drawable.ListItems.clearForRebuild(listOf)
            val listOf1 = ArrayList<ItemBase<*>>()
            // saveState gets the channel's pedEnable value even when the capability lookup below
            // finds nothing.
            viewModel.saveState.value = Event(items.pedEnable)
            // A null at any link of this chain, including a null result from get(channelKey),
            // skips the whole block that builds and publishes the rows.
            viewModel.repository.rangeData?.channelInfo?.items?.get(
                viewModel.repository.channelKey
            )?.items?.let {
                // deserialize is the view model's channelCache. The type loop below writes the
                // selected flags into it, and it is then copied into pendingRequest.
                val deserialize = viewModel.channelCache

                //侦测区域
                if (it.ruleInfo != null && items.ruleInfo != null) {
                    // The zone row uses id 1, which is the id AdapterListObserver matches to
                    // attach the zone click observer.
                    f.add(
                        ChannelUtils.createZoneItem(
                            1,
                            ResourceUtils.getString(
                                R.string.remote_setting_md_aty_zone, null
                            ),
                            ResourceUtils.getString(
                                R.string.remote_setting_md_detail_text, null
                            ),
                        )
                    )
                }
                //智能侦测-类型
                val detectionType = it.detectionType
                // Only the first entry of the capability's detectionType items is read; its items
                // are the type names the device supports. A missing or empty list produces no
                // target row at all.
                detectionType?.items?.getOrNull(0)?.items?.let {
                    if (it.isNotEmpty()) {
                        // The target row has id 4, and its value becomes the list of supported
                        // sub-items built below.
                        val newItem = RecyclerCheckItem(
                            4, /*Id*/
                            ResourceUtils.getString(R.string.remote_setting_smart_detection_target, null)
                        )
                        f.add(newItem)
                        //行人
                        val item1 = androidx.fragment.app.CheckItems.titled(
                            R.string.remote_setting_smart_detection_pedestrian, null,
                            "getString(R.string.remot\u2026art_detection_pedestrian)", 5, null, 12
                        )
                        //机动车
                        val item2 = androidx.fragment.app.CheckItems.titled(
                            R.string.remote_setting_smart_detection_motor_vehicle, null,
                            "getString(R.string.remot\u2026_detection_motor_vehicle)", 6, null, 12
                        )
                        //非机动车
                        val item3 = androidx.fragment.app.CheckItems.titled(
                            R.string.remote_setting_smart_detection_non_motorized_vehicle, null,
                            "getString(R.string.remot\u2026on_non_motorized_vehicle)", 7, null, 12
                        )
                        // 设备支持的类型先置为未选中
                        var b1 = false
                        var b2 = false
                        var b3 = false
                        // Type names other than the three handled strings are ignored. Note that
                        // b2 tracks Non_Motorized_Vehicle and b3 tracks Motor_Vehicle.
                        for (type in it) {
                            when (type) {
                                "Pedestrian" -> {
                                    item1.liveData.value = false
                                    b1 = true
                                }

                                "Non_Motorized_Vehicle" -> {
                                    item3.liveData.value = false
                                    b2 = true
                                }

                                "Motor_Vehicle" -> {
                                    item2.liveData.value = false
                                    b3 = true
                                }
                            }
                        }
                        // Sub-items are added in a fixed order (pedestrian, motor vehicle,
                        // non-motorized) whatever order the device lists them in. For example,
                        // supported types [Motor_Vehicle, Pedestrian] give [item1, item2].
                        if (b1) {
                            listOf1.add(item1)
                        }
                        if (b3) {
                            listOf1.add(item2)
                        }
                        if (b2) {
                            listOf1.add(item3)
                        }
                        // Each current selection sets its sub-item to true and sets the matching
                        // flag on channelCache. A selected type the device does not list still
                        // gets both updates but has no row in listOf1. These flags are only ever
                        // set to true here.
                        items.detectionType?.forEach {
                            when (it) {
                                "Pedestrian" -> {
                                    item1.liveData.value = true
                                    deserialize.pedSelected = true
                                }

                                "Motor_Vehicle" -> {
                                    item2.liveData.value = true
                                    deserialize.motorSelected = true
                                }

                                "Non_Motorized_Vehicle" -> {
                                    item3.liveData.value = true
                                    deserialize.nonMotorSelected = true
                                }
                            }
                        }
                        newItem.liveData.value = listOf1
                    }

                }

                // 忽略静止目标开关
                it.detectionMode?.let {
                    // Here and in every row below, a null capability or a null current value
                    // leaves the row out. This switch uses id 11 and takes the current mode as its
                    // value.
                    items.detectionMode?.let {
                        val name = ResourceUtils.getString(
                            R.string.remote_setting_smart_detection_pedestrian_vehicle_ignore_non_moving_targets,
                            null
                        )
                        val item = androidx.appcompat.graphics.drawable.ListItems.switchItem(
                            name, "getString(R.string.remot\u2026gnore_non_moving_targets)", 11, name, 4
                        )
                        item.liveData.value = items.detectionMode
                        f.add(item)
                    }
                }
                //灵敏度
                it.sensitivity?.let { p ->
                    items.sensitivity?.let { value ->
                        val currValue = value.toInt()
                        val title = ResourceUtils.getString(
                            R.string.remote_setting_sensitivity, null
                        )
                        val min = p.min
                        val leftPrompt = ResourceUtils.getString(
                            R.string.remote_setting_sensitivity_lowest, null
                        )
                        val max = p.max
                        val rightPrompt = ResourceUtils.getString(
                            R.string.remote_setting_sensitivity_highest, null
                        )
                        // The step count is the range divided by minUnit, using 1 when minUnit is
                        // null. For example, min 0, max 100 and minUnit 5 give 20 steps; with
                        // minUnit null, min 1 and max 5 give 4.
                        val stepValue = (p.max - p.min) / (p.minUnit ?: 1) /*步数*/
                        val item = ChannelUtils.createSliderItem(
                            2, /*Id*/
                            title, null, 0, min, max, leftPrompt, rightPrompt, "", stepValue, false, 1036
                        )
                        // The current sensitivity is converted with toInt before it becomes the
                        // slider value.
                        item.liveData.value = currValue
                        f.add(item)
                    }
                }
                //侦测范围
                it.distance?.let { p ->
                    items.distance?.let { value ->
                        val currValue = value.toInt()
                        val title = ResourceUtils.getString(
                            R.string.remote_setting_detection_range, null
                        )
                        val min = p.min
                        val leftPrompt = ResourceUtils.getString(
                            R.string.remote_setting_detection_range_minimum, null
                        )
                        val max = p.max
                        val rightPrompt = ResourceUtils.getString(
                            R.string.remote_setting_detection_range_maximum, null
                        )
                        // This uses the same step rule as sensitivity. The distance slider has id
                        // 3, where the sensitivity slider has id 2.
                        val stepValue = (p.max - p.min) / (p.minUnit ?: 1)
                        val item = ChannelUtils.createSliderItem(
                            3,
                            title, null, 0, min, max, leftPrompt, rightPrompt, "", stepValue, false, 1036
                        )
                        item.liveData.value = currValue
                        f.add(item)
                    }
                }

                //侦测时段
                it.scheduleList?.let {
                    // Only the presence of the current scheduleList matters here, because the row
                    // carries no schedule data. ScheduleLaunchObserver reads the schedule itself
                    // from repository.selectedChannel.
                    items.scheduleList?.let { it2 ->
                        val name = ResourceUtils.getString(
                            R.string.remote_setting_schedule_title_arming, null
                        )
                        // Id 10 is the id AdapterListObserver matches to attach the schedule
                        // launch observer.
                        val newItem = ChannelUtils.createScheduleItem(
                            name, 10, "", 8, "", 8
                        )
                        f.add(newItem)
                    }
                }
                //录像
                it.pedRecordEnable?.let {
                    // The record switch has id 9 and takes the current pedRecordEnable value.
                    items.pedRecordEnable?.let {
                        val name = ResourceUtils.getString(
                            R.string.remote_setting_record, null
                        )
                        val item = androidx.appcompat.graphics.drawable.ListItems.switchItem(
                            name, "getString(R.string.remote_setting_record)", 9, name, 4
                        )
                        item.liveData.value = items.pedRecordEnable
                        f.add(item)
                    }
                }

                //威慑
                it.pedDeterrenceEnable?.let {
                    // The deterrence switch has id 8 and takes the current pedDeterrenceEnable
                    // value.
                    items.pedDeterrenceEnable?.let {
                        val m = ResourceUtils.getString(
                            R.string.remote_setting_deterrence, null
                        )
                        val item = androidx.appcompat.graphics.drawable.ListItems.switchItem(
                            m, "getString(R.string.remote_setting_deterrence)", 8, m, 4
                        )
                        item.liveData.value = items.pedDeterrenceEnable
                        f.add(item)
                    }
                }
                // 通过 JSON 复制一份当前侦测类型选择
                viewModel.pendingRequest =
                    Gson().fromJson(
                        Gson().toJson(deserialize),
                        PedVehicleDetectionType::class.java
                    ) as PedVehicleDetectionType
                // pendingRequest, set just above, is a new object built by Gson, so later changes
                // to channelCache do not reach it. Gson fills its fields by matching field names.
                list.addAll(f)
                // Supported detection-type sub-items are kept in channelKeys, apart from the
                // top-level rows.
                listOf.addAll(listOf1)
                // The rows are published wrapped in an Event built from the list read from
                // channelItems.
                viewModel.channelListState.value = Event(list)

            }

        } else {
            // For a Resource without a value, only the stub view is made visible; contentLayout
            // and the view model are left unchanged.
            fragment.binding.stub.visibility = View.VISIBLE
        }
    }
}
