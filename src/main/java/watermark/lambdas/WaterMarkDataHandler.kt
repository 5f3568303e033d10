/*
 * Rebuilds the watermark settings list in the fragment's view model from a loaded WaterMarkData.
 * One parent row holds up to three child check items, for logo, timestamp and channel name. Each
 * child is shown only if the repository's range data lists that option for the current channel. It
 * is checked only if the loaded data enables it. The rows and children are written into the view
 * model's lists, and the result is published through viewModel.items.
 */
package watermark.lambdas

import com.module.fenvatec.R
import com.module.fenvatec.bean.WaterMarkData
import com.module.fenvatec.general.watermark.WaterMarkFragment
import app.fenvatec.delete.RemoteSettingConfig
import app.list.items.ItemBase
import app.list.items.RecyclerCheckItem

class WaterMarkDataHandler(
    private val fragment: WaterMarkFragment
) : (WaterMarkData) -> Unit {
    override fun invoke(it: WaterMarkData) {
        val viewModel = fragment.waterMarkViewModel
        val addItems = viewModel.advanceItems
        addItems.clear()
        val selectedItems = viewModel.pleaseSelectItems
        val rows = androidx.appcompat.graphics.drawable.ListItems.clearForRebuild(selectedItems)

        val childItems = mutableListOf<ItemBase<*>>()
        // rangeData must already be stored in the repository, which WaterMarkRangeUpdater does; if
        // it is null, options is null and every contains check below is false, so the parent row
        // gets no children.
        val channelItems = viewModel.repository.rangeData?.channelInfo?.items?.get(RemoteSettingConfig.channelTag)
        // Watermark options the device supports for this channel
        val options = channelItems?.items?.waterMarkOption?.items?.getOrNull(0)?.items
        // Parent row built with -1 and an empty string; its liveData receives the child list once
        // all options are decided.
        val addItem = RecyclerCheckItem(-1, "")
        rows.add(addItem)

        val logo = androidx.fragment.app.CheckItems.titled(
            R.string.remote_setting_logo, null, "getString(R.string.remote_setting_logo)", 2, null, 12
        )
        // Every option starts unchecked, and the loop below only turns options on: for example,
        // saved options ["time"] leave logo and channel unchecked and check the timestamp.
        logo.liveData.value = false
        if (options?.contains("logo") == true) {
            childItems.add(logo)
        }

        val timestamp = androidx.fragment.app.CheckItems.titled(
            R.string.remote_setting_timestamp, null, "getString(R.string.remote_setting_timestamp)", 1, null, 12
        )
        timestamp.liveData.value = false
        if (options?.contains("time") == true) {
            childItems.add(timestamp)
        }

        val channel = androidx.fragment.app.CheckItems.titled(
            R.string.remote_setting_channel_name, null, "getString(R.string.remote_setting_channel_name)", 4, null, 12
        )
        channel.liveData.value = false
        if (options?.contains("osd_name") == true) {
            childItems.add(channel)
        }

        // A checked flag is set even for an option that was left out of childItems, so it does not
        // appear in the list.
        it.channelInfo?.get(RemoteSettingConfig.channelTag)?.watarMarkOption?.forEach { mark ->
            when (mark) {
                "logo" -> logo.liveData.value = true
                "time" -> timestamp.liveData.value = true
                "osd_name" -> channel.liveData.value = true
            }
        }
        // Children are attached to the parent only after their checked states are set, and
        // viewModel.items is assigned last so observers see the finished list.
        addItem.liveData.value = childItems
        addItems.addAll(rows)
        selectedItems.addAll(childItems)
        viewModel.items.value = addItems
    }
}
