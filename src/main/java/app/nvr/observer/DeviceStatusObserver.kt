/*
 * Rebuilds the view model's device status from a status list, using entries whose did equals
 * deviceParams.deviceAlias. Each match sets every channel's previewIndex, recounts channelLimit
 * and updates status and upgrade info, and statusUpdate always fires at the end.
 */
package app.nvr.observer

import com.module.core.bean.DeviceStatusInfo
import com.module.nvr.NvrActivity

class DeviceStatusObserver(private val activity: NvrActivity) : (Array<DeviceStatusInfo>) -> Unit {

    override fun invoke(statusList: Array<DeviceStatusInfo>) = with(activity.viewModel) {
        // Cleared first, so an update with no matching entry leaves the list empty.
        deviceStatusList.clear()
        statusList.forEach { info ->
            if (info.did == deviceParams.deviceAlias) {
                deviceStatusList.add(info)
                // Recounted from zero for each match; if online with a null status, it stays 0.
                deviceParams.channelLimit = 0
                if (info.online) {
                    // Each reported status goes to the channel at the same position; -1 is not counted
                    info.status?.channelStatus?.forEachIndexed { index, i ->
                        deviceParams.channelList.getOrNull(index)?.previewIndex = i
                        // Example: [0, -1, 2] sets previewIndex 0, -1 and 2 on the first three
                        // channels and channelLimit 2; the count still grows past a shorter
                        // channelList.
                        if (i != -1) {
                            deviceParams.channelLimit += 1
                        }
                    }
                } else {
                    // Offline, every channel gets previewIndex 0, so channelLimit ends equal to
                    // the channelList size.
                    for (channelState in deviceParams.channelList) {
                        channelState.previewIndex = 0
                        deviceParams.channelLimit += 1
                    }
                }
                updateStatus(info, currentIndex)
                deviceStatusInfo = info
                updateUpgrade(info)
            }
        }
        statusUpdate.value = Unit
    }
}
