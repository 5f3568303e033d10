package channel

import android.view.View
import app.list.items.CheckExpandItem
import com.client.message.R

/**
 * A row of the playback record-type filter tree (IPC and NVR video line): [name] is shown,
 * [valueString] is the record type the filter sends (read back as subLabel). A row with neither a
 * check icon nor a type icon is a group header and shows its expand arrow.
 */
fun ChannelUtils.createCheckItem(
    id: Int,
    name: String,
    valueString: String,
    iconRes: Int = 0,
    typeIconRes: Int = 0
): CheckExpandItem = CheckExpandItem(
    id, name, valueString, View.GONE,
    if (iconRes == 0 && typeIconRes == 0) View.VISIBLE else View.GONE,
    0, View.VISIBLE,
    if (iconRes == 0) R.drawable.ic_checkbox_unselected else iconRes,
    typeIconRes
)

/** The same row under the NVR video line's parameter names. */
fun ChannelUtils.createItem(id: Int, text: String, actualVal: String, icon: Int = 0, typeIcon: Int = 0): CheckExpandItem =
    createCheckItem(id, name = text, valueString = actualVal, iconRes = icon, typeIconRes = typeIcon)

/** Whether a group row shows its children (the node's expanded state). */
var CheckExpandItem.expand: Boolean
    get() = isExpanded
    set(value) { isExpanded = value }

var CheckExpandItem.expanded: Boolean
    get() = isExpanded
    set(value) { isExpanded = value }

/** The inner list adapter of a filter group row. */
var fenvatec.adapter.NodeListProvider.childAdapter: com.chad.library.adapter.base.BaseNodeAdapter?
    get() = adapter3
    set(value) { adapter3 = value }

/** The channel key ("CH1" for index 0) of a channel index. */
fun ChannelUtils.formatChannelNo(channelNo: Any?): String = toChannelKey(channelNo as Int)

// The filter dialog's views under the names the video line screens use.
val com.module.basicfunction.databinding.FilterMenuBinding.filterList get() = filterRv
val com.module.basicfunction.databinding.FilterMenuBinding.searchButton get() = search
val com.module.basicfunction.databinding.FilterMenuBinding.closeButton get() = close

/** Raised when the record-type filter menu opens (BaseVideoLineViewModel.filterShown). */
val com.module.basicfunction.viewmodel.BaseVideoLineViewModel.hasRecordDateLiveData get() = filterShown
val com.module.basicfunction.viewmodel.BaseVideoLineViewModel.loadedState get() = filterShown
