/*
 * Rebuilds the exception settings list from the repository's range info and stored exception info,
 * then publishes it through the view model. For each range entry it adds a buzzer row, a switch
 * row labelled by the current page, or a mobile notification row, in the map's iteration order.
 * Keys it does not recognise add nothing. The rows end up in cachedItems, which is wrapped in an
 * Event and set on itemsLiveData; LiveData requires that assignment on the main thread.
 */
package app.norverio

import com.module.fenvatec.R
import com.module.fenvatec.bean.ExceptionData
import com.module.fenvatec.general.exception.ExceptionFragment
import channel.ChannelUtils
import app.common.StringUtils.formatUnit
import com.blankj.utilcode.util.StringUtils
import app.bean.Event

class ExceptionDataHandler(
        val fragment: ExceptionFragment
) : (ExceptionData) -> Unit {
    override fun invoke(data: ExceptionData) {
        val vm = fragment.viewModel
        val cachedItems = vm.cachedItems
        // data2 is the working list that clearForRebuild returns for cachedItems; new rows go
        // there and are added back to cachedItems at the end.
        val data2 = androidx.appcompat.graphics.drawable.ListItems.clearForRebuild(cachedItems)
        val repo = vm.repository
        val rangeInfo = repo.getRangeInfo()
        val exceptionInfo = repo.getExceptionInfo()
        val currentPage = repo.currentPage
        // unit stays empty unless a buzzer entry exists, and whatever it holds at the end is
        // stored as disabledText.
        var unit = ""
        if (rangeInfo != null) {
            val map = rangeInfo.items
            if (map != null) {
                for (entry in map) {
                    val key = entry.key
                    // Dispatch is on the key's hash code, and each branch also compares the key
                    // string, so a different key with a colliding hash adds no row.
                    when (key.hashCode()) {
                        -1377503552 -> if (key == "buzzer") {
                            val buzzer = if (exceptionInfo != null) {
                                exceptionInfo.buzzer
                            } else {
                                null
                            }
                            unit = formatUnit(entry.value.unit)
                            // A nonzero buzzer is shown with its unit, for example 30 with unit
                            // "s" gives "30s"; exactly 0 shows the disable text.
                            val labelEnd = if (buzzer == null || buzzer.compareTo(0) != 0) {
                                buzzer.toString() + unit
                            } else {
                                StringUtils.getString(
                                        R.string.remote_setting_exception_disable,
                                        null
                                )
                            }
                            val title = StringUtils.getString(
                                    R.string.remote_setting_exception_buzzer,
                                    null
                            )
                            // 5 is also the id that ChannelMenuClickListener matches when it
                            // writes the chosen value into a NextItem's end label.
                            data2.add(ChannelUtils.createListItem(5, title, labelEnd))
                        }
                        -889473228 -> if (key == "switch") {
                                // Pages other than the three listed give the switch row an empty
                                // label.
                                val label = when (currentPage) {
                                    "page_disk_error" -> StringUtils.getString(
                                            R.string.remote_setting_exception_disk_error,
                                            null
                                    )
                                    "page_video_loss" -> StringUtils.getString(
                                            R.string.remote_setting_exception_video_loss,
                                            null
                                    )
                                    "page_low_battery" -> StringUtils.getString(
                                            R.string.remote_setting_smart_detection_low_battery,
                                            null
                                    )
                                    else -> ""
                                }
                                val switchItem = androidx.appcompat.graphics.drawable.ListItems.switchItem(
                                        label,
                                        "item",
                                        4,
                                        label,
                                        4
                                )
                                val switchLiveData = switchItem.liveData
                                var switchValue: Boolean? = null
                                if (exceptionInfo != null) {
                                    switchValue = exceptionInfo.switch
                                }
                                // With no exception info, the switch LiveData is set to null
                                // rather than false.
                                switchLiveData.value = switchValue
                                data2.add(switchItem)
                            }
                        -573376152 -> if (key == "mobile_notification") {
                                val title = StringUtils.getString(
                                        R.string.remote_setting_mobile_notification_title,
                                        null
                                )
                                val notificationItem = androidx.appcompat.graphics.drawable.ListItems.switchItem(
                                        title,
                                        "getString(R.string.remot\u2026obile_notification_title)",
                                        6,
                                        title,
                                        4
                                )
                                val notificationLiveData = notificationItem.liveData
                                var notificationValue: Boolean? = null
                                if (exceptionInfo != null) {
                                    // The notification switch takes mobileNotification, or null
                                    // when no exception info is stored.
                                    notificationValue = exceptionInfo.mobileNotification
                                }
                                notificationLiveData.value = notificationValue
                                data2.add(notificationItem)
                            }
                    }
                }
            }
        }
        vm.disabledText = unit
        cachedItems.addAll(data2)
        vm.itemsLiveData.value = Event(cachedItems)
    }
}
