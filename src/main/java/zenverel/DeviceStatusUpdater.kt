/*
 * Finds the status entry whose did matches the device being previewed and stores its channel
 * status list as the channel status view model's channelIds.
 */
package zenverel

import com.module.core.bean.DeviceStatusInfo
import com.module.nvr.setting.ZenveRelActivity
import com.tencent.mars.xlog.Log

class DeviceStatusUpdater(
    private val activity: ZenveRelActivity
): (Array<DeviceStatusInfo>) -> Unit {
    override fun invoke(statusInfos: Array<DeviceStatusInfo>) {
        val s = statusInfos.firstOrNull { status ->
            status.did == activity.viewModel.previewParams.did
        }

        // With no match, channelIds keeps its old value; a match whose status is null sets it to
        // null.
        if (s != null) {
            activity.channelStatusViewModel.let {
                Log.d("ChannelStatusViewModel", "updateDeviceStatus")
                it.channelIds = s.status?.channelStatus
            }
        }
    }
}
