/*
 * Turns a query result for one channel's message notification settings into settings list entries
 * and publishes them through the view model's resultData. For a result that AppUtils.hasValue
 * accepts, it reads what the selected channel supports from channelViewModel.rangeData and builds
 * a notification switch, a check group of detection types, an interval entry and a schedule entry
 * as that support allows, seeding each from the saved data. The chosen types are also written into
 * detectionTypeBean, and a deep copy is kept as detectionTypeCopy. Any other result only reveals
 * the fragment's view stub.
 */
package app.messagenotification.callbacks

import android.view.View
import app.bean.Event
import channel.ChannelUtils
import app.list.items.ItemBase
import app.list.items.RecyclerCheckItem
import app.request.AppUtils
import app.result2.Resource
import com.module.fenvatec.R
import com.module.fenvatec.alarm.messagenotification.MessageNotificationFragment
import com.module.fenvatec.bean.MessageNotificationChannelData
import com.tencent.mars.xlog.Log
import kotlin.jvm.internal.Lambda
import util.ResourceUtils
import app.common.StringUtils
import com.google.gson.Gson

class QueryEventCallback(
    @JvmField
    val fragment: MessageNotificationFragment
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(value: Any) {
        // The cast inside the log message makes a value that is not a Resource throw before
        // anything else runs.
        Log.d("MessageNotificationFragment", "queryEvent: ${value as Resource<*>}")
        // The next lines assume that a value passing hasValue is a Resource.Success whose data is
        // a MessageNotificationData; anything else throws ClassCastException.
        if (AppUtils.hasValue(value)) {
            val data =
                (value as Resource.Success<*>).data as MessageNotificationChannelData.MessageNotificationData
            val messageNotificationViewModel = fragment.viewModel
            val listItems = messageNotificationViewModel.listItems
            // New top-level entries are gathered in this returned list and appended to listItems
            // only after every one has been built.
            val copy = androidx.appcompat.graphics.drawable.ListItems.clearForRebuild(listItems)
            // Holds the individual detection-type check entries that end up inside the recycler
            // check entry, not top-level entries.
            val arrayList = ArrayList<ItemBase<*>>()
            val channelViewModel = messageNotificationViewModel.channelViewModel
            // A null at any step of this chain, such as no range data yet or no capabilities for
            // channelId, skips every entry below; detectionTypeCopy is still refreshed and
            // resultData is still published.
            val channelBean =
                channelViewModel.rangeData?.channelInfo?.items?.get(channelViewModel.channelId)?.items
            // This code only ever sets flags on this bean to true, for the types found in the
            // saved configuration.
            val detectionTypeBean = messageNotificationViewModel.detectionTypeBean
            if (channelBean != null) {
                val title = ResourceUtils.getString(R.string.remote_setting_mobile_notification_title, null)
                val createItem = androidx.appcompat.graphics.drawable.ListItems.switchItem(
                    title,
                    "getString(R.string.remot\u2026obile_notification_title)",
                    1,
                    title,
                    4
                )
                // The switch starts in the saved on or off state.
                createItem.liveData.value = data.notificationEnable
                copy.add(createItem)
                val selectTypeTitle =
                    ResourceUtils.getString(R.string.remote_setting_mobile_notification_select_type, null)
                // The check group is added to the list before its contents are known; its entries
                // are filled in further down, and only when the channel lists supported types.
                val recyclerCheckItem = RecyclerCheckItem(2, selectTypeTitle)
                copy.add(recyclerCheckItem)
                // Only the first entry of the channel's notificationType items is read for the
                // supported type names.
                val supportedTypes = channelBean.notificationType?.items?.get(0)?.items
                if (supportedTypes != null) {
                    // All eleven type entries are created up front, each with its own id from 3 to
                    // 12 plus 15; only the ones the channel names are added to the group.
                    val personItem = androidx.fragment.app.CheckItems.titled(
                        R.string.remote_setting_md_person, null,
                        "getString(R.string.remote_setting_md_person)", 3, null, 12
                    )
                    val motorVehicleItem = androidx.fragment.app.CheckItems.titled(
                        R.string.remote_setting_smart_detection_motor_vehicle, null,
                        "getString(R.string.remot\u2026_detection_motor_vehicle)", 4, null, 12
                    )
                    val nonMotorizedVehicleItem = androidx.fragment.app.CheckItems.titled(
                        R.string.remote_setting_smart_detection_non_motorized_vehicle, null,
                        "getString(R.string.remot\u2026on_non_motorized_vehicle)", 5, null, 12
                    )
                    val motionItem = androidx.fragment.app.CheckItems.titled(
                        R.string.remote_setting_smart_detection_motion, null,
                        "getString(R.string.remot\u2026g_smart_detection_motion)", 6, null, 12
                    )
                    val pedVehicleItem = androidx.fragment.app.CheckItems.titled(
                        R.string.remote_setting_smart_detection_pedestrian_vehicle_title, null,
                        "getString(R.string.remot\u2026pedestrian_vehicle_title)", 7, null, 12
                    )
                    val intrusionItem = androidx.fragment.app.CheckItems.titled(
                        R.string.remote_setting_smart_detection_intrusion_title, null,
                        "getString(R.string.remot\u2026etection_intrusion_title)", 8, null, 12
                    )
                    val regionEntranceItem = androidx.fragment.app.CheckItems.titled(
                        R.string.remote_setting_smart_detection_region_entrance, null,
                        "getString(R.string.remot\u2026etection_region_entrance)", 9, null, 12
                    )
                    val regionExitingItem = androidx.fragment.app.CheckItems.titled(
                        R.string.remote_setting_smart_detection_region_exiting, null,
                        "getString(R.string.remot\u2026detection_region_exiting)", 10, null, 12
                    )
                    val lineCrossingItem = androidx.fragment.app.CheckItems.titled(
                        R.string.remote_setting_smart_detection_line_crossing_title, null,
                        "getString(R.string.remot\u2026tion_line_crossing_title)", 11, null, 12
                    )
                    val lowBatteryItem = androidx.fragment.app.CheckItems.titled(
                        R.string.remote_setting_smart_detection_low_battery, null,
                        "getString(R.string.remot\u2026rt_detection_low_battery)", 12, null, 12
                    )
                    val unpairItem = androidx.fragment.app.CheckItems.titled(
                        R.string.message_type_unpair, null,
                        "getString(R.string.message_type_unpair)", 15, null, 12
                    )
                    // These flags let the entries be added below in one fixed order, whatever
                    // order the channel lists its types in, and a type listed twice is still added
                    // once.
                    var hasMotorVehicle = false
                    var hasNonMotorizedVehicle = false
                    var hasMotion = false
                    var hasPerson = false
                    var hasPedVehicle = false
                    var hasIntrusion = false
                    var hasRegionEntrance = false
                    var hasRegionExiting = false
                    var hasLineCrossing = false
                    var hasLowBattery = false
                    var hasUnpair = false
                    // Every type the channel supports starts unchecked
                    for (type in supportedTypes) {
                        // The type names must match exactly; "Pedestrian" maps to personItem, and
                        // any unlisted name is logged and otherwise ignored.
                        when (type) {
                            "Motor_Vehicle" -> {
                                motorVehicleItem.liveData.value = false
                                hasMotorVehicle = true
                            }
                            "Motion" -> {
                                motionItem.liveData.value = false
                                hasMotion = true
                            }
                            "Unpair" -> {
                                unpairItem.liveData.value = false
                                hasUnpair = true
                            }
                            "Intrusion" -> {
                                intrusionItem.liveData.value = false
                                hasIntrusion = true
                            }
                            "Line_Crossing" -> {
                                lineCrossingItem.liveData.value = false
                                hasLineCrossing = true
                            }
                            "Region_Exiting" -> {
                                regionExitingItem.liveData.value = false
                                hasRegionExiting = true
                            }
                            "Low_Battery" -> {
                                lowBatteryItem.liveData.value = false
                                hasLowBattery = true
                            }
                            "Non_Motorized_Vehicle" -> {
                                nonMotorizedVehicleItem.liveData.value = false
                                hasNonMotorizedVehicle = true
                            }
                            "Pedestrian" -> {
                                personItem.liveData.value = false
                                hasPerson = true
                            }
                            "Region_Entrance" -> {
                                regionEntranceItem.liveData.value = false
                                hasRegionEntrance = true
                            }
                            "Pedestrian_Vehicle" -> {
                                pedVehicleItem.liveData.value = false
                                hasPedVehicle = true
                            }
                            else -> Log.e("MessageNotificationHelper", "Unknown Type: $type")
                        }
                    }
                    // The group order is fixed here, so a channel listing "Motion" before
                    // "Pedestrian" still shows the person entry first, then motion.
                    if (hasPerson) {
                        arrayList.add(personItem)
                    }
                    if (hasMotorVehicle) {
                        arrayList.add(motorVehicleItem)
                    }
                    if (hasNonMotorizedVehicle) {
                        arrayList.add(nonMotorizedVehicleItem)
                    }
                    if (hasMotion) {
                        arrayList.add(motionItem)
                    }
                    if (hasPedVehicle) {
                        arrayList.add(pedVehicleItem)
                    }
                    if (hasIntrusion) {
                        arrayList.add(intrusionItem)
                    }
                    if (hasRegionEntrance) {
                        arrayList.add(regionEntranceItem)
                    }
                    if (hasRegionExiting) {
                        arrayList.add(regionExitingItem)
                    }
                    if (hasLineCrossing) {
                        arrayList.add(lineCrossingItem)
                    }
                    if (hasLowBattery) {
                        arrayList.add(lowBatteryItem)
                    }
                    if (hasUnpair) {
                        arrayList.add(unpairItem)
                    }
                    // The saved configuration checks the types that are enabled
                    val notificationType2 = data.notificationType
                    // With no saved types, every shown entry keeps the unchecked value set above.
                    if (notificationType2 != null) {
                        for (type in notificationType2) {
                            // A saved type the channel does not list still sets its entry's value
                            // and bean flag, but that entry was never added to the group, so it is
                            // not shown. Line_Crossing, Region_Exiting, Region_Entrance and
                            // Pedestrian_Vehicle set elbeRoSelected, jaltaVelSelected,
                            // velleNexSelected and zaltaRixSelected respectively.
                            when (type) {
                                "Motor_Vehicle" -> {
                                    motorVehicleItem.liveData.value = true
                                    detectionTypeBean.motorSelected = true
                                }
                                "Motion" -> {
                                    motionItem.liveData.value = true
                                    detectionTypeBean.motionSelected = true
                                }
                                "Unpair" -> {
                                    unpairItem.liveData.value = true
                                    detectionTypeBean.unpairSelected = true
                                }
                                "Intrusion" -> {
                                    intrusionItem.liveData.value = true
                                    detectionTypeBean.intrusionSelected = true
                                }
                                "Line_Crossing" -> {
                                    lineCrossingItem.liveData.value = true
                                    detectionTypeBean.elbeRoSelected = true
                                }
                                "Region_Exiting" -> {
                                    regionExitingItem.liveData.value = true
                                    detectionTypeBean.jaltaVelSelected = true
                                }
                                "Low_Battery" -> {
                                    lowBatteryItem.liveData.value = true
                                    detectionTypeBean.lowBatterySelected = true
                                }
                                "Non_Motorized_Vehicle" -> {
                                    nonMotorizedVehicleItem.liveData.value = true
                                    detectionTypeBean.nonMotorSelected = true
                                }
                                "Pedestrian" -> {
                                    personItem.liveData.value = true
                                    detectionTypeBean.personSelected = true
                                }
                                "Region_Entrance" -> {
                                    regionEntranceItem.liveData.value = true
                                    detectionTypeBean.velleNexSelected = true
                                }
                                "Pedestrian_Vehicle" -> {
                                    pedVehicleItem.liveData.value = true
                                    detectionTypeBean.zaltaRixSelected = true
                                }
                                else -> Log.e("MessageNotificationHelper", "Unknown notificationType: $type")
                            }
                        }
                    }
                    // The group is published only after both passes, so its entries already carry
                    // their checked state when it is shown.
                    recyclerCheckItem.liveData.value = arrayList
                }
                val notificationInterval = channelBean.notificationInterval
                if (notificationInterval != null) {
                    // A missing minUnit counts as 1.
                    val minUnit = notificationInterval.minUnit ?: 1
                    val str6 = ResourceUtils.getString(R.string.remote_setting_deterrence_interval_time, null)
                    val str7 =
                        ResourceUtils.getString(R.string.remote_setting_mobile_notification_interval_time_tip, null)
                    // The tenth argument is how many minUnit increments fit in the range: min 0,
                    // max 60 and minUnit 5 give (60 - 0) / 5 = 12.
                    val intervalItem = ChannelUtils.createIntervalItem(
                        13,
                        str6,
                        str7,
                        0,
                        notificationInterval.min,
                        notificationInterval.max,
                        null,
                        null,
                        StringUtils.formatUnit(notificationInterval.unitName),
                        (notificationInterval.max - notificationInterval.min) / minUnit,
                        false,
                        1216
                    )
                    // The interval entry starts at the saved notification interval.
                    intervalItem.liveData.value = data.notificationInterval
                    copy.add(intervalItem)
                }
                if (channelBean.scheduleList != null) {
                    val scheduleTitle =
                        ResourceUtils.getString(R.string.remote_setting_mobile_notification_schedule, null)
                    // ListObserverCallback treats the entry with id 14 as the schedule entry, so
                    // this 14 and that check have to change together. The entry carries no
                    // schedule data itself; ScheduleLauncherCallback reads it when the editor
                    // opens.
                    copy.add(ChannelUtils.createScheduleItem(scheduleTitle, 14, "", 8, "", 8))
                }
            }
            // Keep an independent copy of the selection to detect later changes
            messageNotificationViewModel.detectionTypeCopy =
                Gson().fromJson(
                    Gson().toJson(detectionTypeBean),
                    MessageNotificationType::class.java
                ) as MessageNotificationType
            // The new entries are appended to the view model's own list, and that same list is
            // wrapped in the published Event.
            listItems.addAll(copy)
            messageNotificationViewModel.resultData.value = Event(listItems)
        } else {
            // A failed or empty result shows the view stub and publishes nothing.
            fragment.binding.viewStub.setVisibility(View.VISIBLE)
        }
    }
}
