/*
 * Installs, on a LiveDataScope carrying device status arrays, a change handler that applies the
 * entry for the activity's current device to its view model. For each new array it picks entries
 * whose did equals deviceInfo.deviceAlias, passes them to updateStatus and refreshStatus, and sets
 * deviceOnline, isTalkShown and channelOnline between those two calls.
 */
package app.doorbell.handlers

import com.client.doorbell.DoorbellActivity
import com.module.core.bean.DeviceStatusInfo
import com.tencent.mars.xlog.Log
import livedata.LiveDataScope

class StickyStatusInitializer(
    val activity: DoorbellActivity
) : Function1<LiveDataScope<Array<DeviceStatusInfo>>, Unit> {

    /**
     * Only assigns the handler; nothing is processed until the scope calls onChanged with an
     * array.
     */
    override fun invoke(scope: LiveDataScope<Array<DeviceStatusInfo>>) {
        scope.onChanged = { statusList: Array<DeviceStatusInfo> ->
            for (info in statusList) {
                if (info.did == activity.viewModel.deviceInfo.deviceAlias) {
                    activity.viewModel.updateStatus(info, activity.viewModel.config.channel)
                    val status = info.status
                    if (status != null) {
                        activity.viewModel.deviceOnline.setValue(info.online)
                        // A null deviceRingNotDisturb sets isTalkShown to false.
                        activity.viewModel.isTalkShown.setValue(status.deviceRingNotDisturb ?: false)

                        // A missing first channel entry counts as online
                        status.channelStatus?.let {
                            val channelStatus = it.getOrNull(0)
                            // Only an entry equal to 0 means offline: [0, 1] gives false, [2]
                            // gives true.
                            activity.viewModel.channelOnline.setValue(channelStatus != 0)
                            Log.d("DoorbellViewModel", "channelStatus: $it")
                        } ?: activity.viewModel.channelOnline.setValue(info.online)
                    } else {
                        // Without a status object, channel state falls back to the device's online
                        // flag.
                        activity.viewModel.channelOnline.setValue(info.online)
                    }
                    activity.viewModel.refreshStatus(info)
                }
            }
        }
    }
}
