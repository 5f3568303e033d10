/*
 * When one-key upgrade is unsupported, maps a channel index to its channel name in the activity's
 * lastText. It then asks for that channel's upgrade info unless an upgrade dialog is already up.
 */
package app.nvr.observer

import com.module.nvr.NvrActivity
import com.tencent.mars.xlog.Log
import channel.ChannelUtils

class UpgradeChannelObserver(private val activity: NvrActivity) : (Int?) -> Unit {

    override fun invoke(index: Int?) = with(activity) {
        if (!viewModel.deviceParams.oneKeyUpgradeSupported) {
            for (channelState in viewModel.channelList) {
                val savedIndex = ChannelUtils.parseChannel(channelState.channel)
                // A null index or one matching no channel leaves lastText as before, so an earlier
                // channel can be fetched again.
                if (index != null && savedIndex == index) {
                    lastText = channelState.channel
                    break
                }
            }
            val text = lastText
            if (!text.isNullOrEmpty()) {
                Log.d("NvrActivity", "mUpgradeChannel = $lastText")
                if (!upgradeDialogShown) viewModel.channelUpgradeViewModel.fetchChannelUpgrade(viewModel.deviceParams.deviceAlias, lastText)
            }
        }
    }
}
