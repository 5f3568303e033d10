/*
 * Handles a chosen upgrade-channel index: unless the device skips upgrade checks, it stores that
 * channel as the activity tag and checks for an upgrade while no upgrade dialog is shown.
 */
package app.doorbell.handlers

import com.client.doorbell.DoorbellActivity
import com.module.core.bean.UserInfoResponseBody
import com.tencent.mars.xlog.Log

class UpgradeChannelHandler (private val activity: DoorbellActivity) : (Int) -> Unit {
    override fun invoke(data: Int) {
        if (!activity.viewModel.device.skipUpgradeCheck){
            // An index outside channelList throws, and an entry that is not a ChannelInfo fails
            // the cast below.
            val channelInfo = activity.viewModel.channelList[data]
            // DoorbellClickListener later passes this tag to startUpgrade.
            activity.tag = (channelInfo as UserInfoResponseBody.ChannelInfo).channel
            Log.d("DoorbellActivity","mUpgradeChannel = ${activity.tag}")
            if (!activity.upgradeDialogShown) {
                activity.viewModel.upgradeHelper.checkUpgrade(activity.viewModel.device.deviceId, null)
            }
        }

    }
}
