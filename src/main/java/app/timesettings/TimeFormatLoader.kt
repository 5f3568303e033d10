/*
 * Rebuilds the time settings items from device data and the allowed range in viewModel.state. The
 * view model's lists are cleared first, then a format title, an optional time zone row and an
 * optional daylight-saving switch are added. The 24-hour and 12-hour choices go into the title's
 * liveData and into formatItems. With a null range both lists stay empty, but the empty list is
 * still published.
 */
package app.timesettings

import app.list.items.CheckItem
import androidx.appcompat.graphics.drawable.ListItems
import channel.ChannelUtils
import app.list.items.ItemBase
import app.list.items.RecyclerCheckItem
import util.ResourceUtils
import com.module.fenvatec.R
import com.module.fenvatec.bean.TimeSettingsData
import com.module.fenvatec.general.timesettings.TimeSettingsFragment

class TimeFormatLoader(
    private val fragment: TimeSettingsFragment
) : (TimeSettingsData) -> Unit {

    override fun invoke(it: TimeSettingsData) {
        val viewModel = fragment.viewModel
        viewModel.displayItems.clear()
        viewModel.formatItems.clear()
        val range = viewModel.state.range
        val items = mutableListOf<ItemBase<*>>()
        val formatItems = mutableListOf<ItemBase<*>>()
        if (range != null) {
            val formatTitle =
                RecyclerCheckItem(0, ResourceUtils.getString(R.string.remote_setting_time_settings_select_time_format, null))
            items.add(formatTitle)
            var is24HourItem: CheckItem? = null
            var is12HourItem: CheckItem? = null
            // An option is created only if its value appears in the range; a repeated value adds a
            // second item, and the variable keeps the last one.
            for (i in 0 until range.timeFormat.items.size) {
                if (range.timeFormat.items[i] == 24) {
                    is24HourItem = ChannelUtils.createCheckItem(
                        10,
                        ResourceUtils.getString(R.string.remote_setting_time_settings_select_time_format_24, null)
                    )
                    formatItems.add(is24HourItem)
                }
                if (range.timeFormat.items[i] == 12) {
                    is12HourItem = ChannelUtils.createCheckItem(
                        11,
                        ResourceUtils.getString(R.string.remote_setting_time_settings_select_time_format_12, null)
                    )
                    formatItems.add(is12HourItem)
                }
            }
            // Any timeFormat other than 24, 12 included, selects the 12-hour option; an option
            // absent from the range is skipped by the safe calls.
            if (it.timeFormat == 24) {
                is24HourItem?.liveData?.value = true
                is12HourItem?.liveData?.value = false
            } else {
                is24HourItem?.liveData?.value = false
                is12HourItem?.liveData?.value = true
            }
            formatTitle.liveData.value = formatItems
            // The time zone row is added only when the device reports a time zone, and it shows
            // that zone.
            if (it.timeZone != null) {
                items.add(
                    ChannelUtils.createNextItem(
                        ResourceUtils.getString(R.string.remote_setting_select_time_zone, null),
                        1,
                        "",
                        8,
                        it.timeZone,
                        0
                    )
                )
            }
            // The switch appears only when dstEnable is reported, and it starts in that state.
            if (it.dstEnable != null) {
                val daylightSavingTitle =
                    ResourceUtils.getString(R.string.remote_setting_time_settings_daylight_saving_time, null)
                val daylightSaving = ListItems.switchItem(
                    daylightSavingTitle,
                    "getString(R.string.remot\u2026ngs_daylight_saving_time)",
                    2,
                    daylightSavingTitle,
                    100
                )
                daylightSaving.liveData.value = it.dstEnable
                items.add(daylightSaving)
            }
        }
        viewModel.displayItems.addAll(items)
        viewModel.formatItems.addAll(formatItems)
        // Publishing displayItems even when empty lets observers clear a list they showed before.
        viewModel.itemsLiveData.value = viewModel.displayItems
    }
}
