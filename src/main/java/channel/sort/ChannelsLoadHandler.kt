/*
 * Caches each loaded channel that passes SharedHelpers.isListed under its parsed channel index. It
 * signals success once, on the first non-empty load.
 */
package channel.sort

import app.device.db.Channel
import app.event.ValueHolder
import channel.ChannelUtils
import com.bumptech.glide.manager.SharedHelpers
import com.module.nvr.sort.ChannelSortViewModel
import com.tencent.mars.xlog.Log

class ChannelsLoadHandler(private val viewModel: ChannelSortViewModel) : Function1<List<*>, Unit> {
    override fun invoke(p1: List<*>) {
        Log.e("ChannelSortViewModel", "getChannels size: " + p1.size)
        p1.forEach { c ->
            val channel = c as Channel
            if (SharedHelpers.isListed(channel)) {
                // Keyed by channel number ("CH1" is 0), the index of the device's channel status.
                viewModel.channelCache[ChannelUtils.parseChannel(channel.chnId)] = channel
            }
        }
        // hasLoaded stops later loads from firing successLiveData again. An empty list neither
        // sets it nor signals.
        if (p1.isNotEmpty() && !viewModel.hasLoaded) {
            viewModel.hasLoaded = true
            viewModel.successLiveData.value = ValueHolder<Boolean>(true)
        }
    }
}
