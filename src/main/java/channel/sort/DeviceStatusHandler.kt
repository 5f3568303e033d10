/*
 * Builds the channel list for sorting from a device-status array. For the entry whose did matches
 * the view model's, each channel status index is looked up in channelCache. A channel is kept
 * unless its status is -1 or 3. The list is then sorted with ChannelComparator and published.
 */
package channel.sort

import app.device.db.Channel
import app.event.ValueHolder
import devicelist.ChannelComparator
import com.module.core.bean.DeviceStatusInfo
import com.module.nvr.sort.ChannelSortFragment

class DeviceStatusHandler(private val fragment: ChannelSortFragment) :
    Function1<Array<DeviceStatusInfo>, Unit> {
    companion object {
        /**
         * This is the event key that RefreshStatusObserver subscribes to.
         */
        const val EVENT_DEVICE_STATUS = "refresh_dev_status"
    }

    override fun invoke(info: Array<DeviceStatusInfo>) {
        val viewModel = fragment.viewModel
        val channels = arrayListOf<Channel>()
        info.forEach { deviceStatusInfo ->
            if (deviceStatusInfo.did == viewModel.did) {
                deviceStatusInfo.status?.channelStatus?.forEachIndexed { index, channelStatus ->
                    if (channelStatus != -1 && channelStatus != 3) {
                        // Indices with no cached channel, because they were never listed or not
                        // yet loaded, are skipped.
                        viewModel.channelCache[index]?.let {
                            channels.add(it)
                        }
                    }
                }
            }
        }
        if (channels.size > 1) {
            channels.sortWith(ChannelComparator())
        }
        // The list is published even when empty, so nothing is shown if no channel qualifies.
        viewModel.channelsLiveData.value = ValueHolder<List<Channel>>(channels)
    }
}
