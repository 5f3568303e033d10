/*
 * Builds the notification settings list from a loaded settings result. On a result with a value it
 * clears the view model's main and type item lists and takes the baseline from the repository.
 * When range data has been loaded, it creates a switch, a type selection item, an interval slider
 * and a schedule item. Type check items follow the device's supported types and are checked from
 * the current settings. The lists are then refilled and posted as an items event; a result without
 * a value only shows the stub view.
 */
package app.fenvatec.listeners2

import android.view.View
import app.bean.Event
import com.module.fenvatec.R
import com.module.fenvatec.alarm.mobilenotification.MobileNotificationFragment
import com.module.fenvatec.bean.MobileNotificationData
import com.module.fenvatec.bean.MobileNotificationRangeData
import com.tencent.mars.xlog.Log
import app.request.hasValue
import channel.ChannelUtils
import app.list.items.ItemBase
import app.list.items.RecyclerCheckItem
import app.result2.Resource
import app.common.StringUtils
import util.ResourceUtils

class QueryEventObserver(val fragment: MobileNotificationFragment) :
    Function1<Resource<MobileNotificationData>, Unit> {
    override fun invoke(it: Resource<MobileNotificationData>) {
        Log.e(fragment.TAG, "queryEvent: $it")
        if (it.hasValue()) {
            // The cast relies on hasValue having matched a Success.
            val success = it as Resource.Success<*>
            val model = fragment.viewModel
            val data = success.data as MobileNotificationData
            val itemList = model.listItems
            // Both lists are cleared up front and refilled only at the end, so when range data is
            // missing an empty list is posted.
            itemList.clear()
            val typeItemList = model.otherItems
            typeItemList.clear()
            val repository = model.repository
            // The view model gets the same savedCopy object the repository holds, not a new copy.
            model.savedData = repository.savedCopy
            val newItems = ArrayList<ItemBase<*>>()
            val newTypeItems = ArrayList<ItemBase<*>>()
            val rangeData = repository.rangeData
            if (rangeData != null) {
                val title = ResourceUtils.getString(R.string.remote_setting_mobile_notification_title, null)
                val titleItem = androidx.appcompat.graphics.drawable.ListItems.switchItem(
                    title,
                    "getString(R.string.remot\u2026obile_notification_title)", 0, title, 4
                )
                titleItem.liveData.value = data.notificationEnable
                newItems.add(titleItem)
                val selectTypeTitle =
                    ResourceUtils.getString(R.string.remote_setting_mobile_notification_select_type, null)
                // The selection item starts without types; its liveData receives the type list
                // once that list is built.
                val selectTypeItem = RecyclerCheckItem(1, selectTypeTitle)
                newItems.add(selectTypeItem)
                val motionItem = androidx.fragment.app.CheckItems.titled(
                    R.string.remote_setting_motion_detection, null,
                    "getString(R.string.remot\u2026setting_motion_detection)", 4, null, 12
                )
                val soundItem = androidx.fragment.app.CheckItems.titled(
                    R.string.remote_setting_sound_detection, null,
                    "getString(R.string.remote_setting_sound_detection)", 5, null, 12
                )
                val packageItem = androidx.fragment.app.CheckItems.titled(
                    R.string.remote_setting_package_detection, null,
                    "getString(R.string.remot\u2026etting_package_detection)", 6, null, 12
                )
                val pedestrianItem = androidx.fragment.app.CheckItems.titled(
                    R.string.remote_setting_smart_detection_pedestrian_vehicle, null,
                    "getString(R.string.remot\u2026ction_pedestrian_vehicle)", 7, null, 12
                )
                val lowBatteryItem = androidx.fragment.app.CheckItems.titled(
                    R.string.remote_setting_smart_detection_low_battery, null,
                    "getString(R.string.remot\u2026rt_detection_low_battery)", 8, null, 12
                )
                // Only the types the device supports are offered, all unchecked at first
                val supportedTypes = (rangeData.notificationType.items[0] as MobileNotificationRangeData.Items)
                    .notificationTypeItems as Iterable<*>
                // Supported names come from the first item of the range's type list. The check
                // items are added in that order, and names that match no case add nothing. For
                // example, Sound_Detection followed by Motion_Detection puts the sound item before
                // the motion item.
                for (type in supportedTypes) {
                    when (type as String) {
                        "Package_Detection" -> {
                            packageItem.liveData.value = false
                            newTypeItems.add(packageItem)
                        }
                        "Low_Battery" -> {
                            lowBatteryItem.liveData.value = false
                            newTypeItems.add(lowBatteryItem)
                        }
                        "Motion_Detection" -> {
                            motionItem.liveData.value = false
                            newTypeItems.add(motionItem)
                        }
                        "Pedestrian_Vehicle" -> {
                            pedestrianItem.liveData.value = false
                            newTypeItems.add(pedestrianItem)
                        }
                        "Sound_Detection" -> {
                            soundItem.liveData.value = false
                            newTypeItems.add(soundItem)
                        }
                        else -> {}
                    }
                }
                // Check the types that are currently enabled
                for (type in data.notificationType) {
                    // This loop only checks items. An enabled type that the device does not list
                    // is set on an item that never reaches the list, so it has no visible effect.
                    when (type) {
                        "Package_Detection" -> packageItem.liveData.value = true
                        "Low_Battery" -> lowBatteryItem.liveData.value = true
                        "Motion_Detection" -> motionItem.liveData.value = true
                        "Pedestrian_Vehicle" -> pedestrianItem.liveData.value = true
                        "Sound_Detection" -> soundItem.liveData.value = true
                        else -> {}
                    }
                }
                // The items checked above are the same objects, so this list carries their current
                // states.
                selectTypeItem.liveData.value = newTypeItems
                val minUnit = rangeData.notificationInterval.minUnit
                // A missing minUnit falls back to a step of 1.
                val step = minUnit ?: 1
                val intervalTitle =
                    ResourceUtils.getString(R.string.remote_setting_deterrence_interval_time, null)
                val intervalTip =
                    ResourceUtils.getString(R.string.remote_setting_mobile_notification_interval_time_tip, null)
                // The value passed after the unit is (max - min) / step: min 0, max 60 and minUnit
                // 5 give 60 / 5 = 12, and with no minUnit the same range gives 60.
                val intervalItem = ChannelUtils.createSliderItem(
                    3, intervalTitle, intervalTip, 0,
                    rangeData.notificationInterval.min,
                    rangeData.notificationInterval.max, null, null,
                    StringUtils.formatUnit(rangeData.notificationInterval.unitName),
                    (rangeData.notificationInterval.max - rangeData.notificationInterval.min) / step, false
                )
                // The slider starts from the stored interval.
                intervalItem.liveData.value = data.notificationInterval
                newItems.add(intervalItem)
                val scheduleTitle =
                    ResourceUtils.getString(R.string.remote_setting_mobile_notification_schedule, null)
                newItems.add(ChannelUtils.createNextItem(scheduleTitle, 2, "", 8, "", 8))
            }
            itemList.addAll(newItems)
            typeItemList.addAll(newTypeItems)
            // Posted whenever the result had a value, including the empty list left when range
            // data was missing.
            model.itemsEvent.value = Event(itemList as List<com.chad.library.adapter.base.entity.MultiItemEntity>)
        } else {
            // A result without a value only reveals the stub; the item lists are left unchanged.
            fragment.binding.stub.visibility = View.VISIBLE
        }
    }

}
