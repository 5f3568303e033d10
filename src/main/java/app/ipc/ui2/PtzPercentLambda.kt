/*
 * Looks up this device's channel entry in a PTZ response and passes its horizontal and vertical
 * percents to the PTZ view for the current orientation.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment
import com.module.core.bean.param.preview.PtzControlResponseData

class PtzPercentLambda(val fragment: IpcPreviewFragment) : (PtzControlResponseData) -> Unit {
    override fun invoke(ptzControlResponseData: PtzControlResponseData) {
        // With no entry for the channel id, both percents are null and those nulls reach
        // setPosition. Only the current orientation's view is updated.
        val verticalPercent =
            ptzControlResponseData.channelInfo.get(fragment.activityViewModel.deviceInfo.channelId)?.verticalPercent
        val horizontalPercent =
            ptzControlResponseData.channelInfo.get(fragment.activityViewModel.deviceInfo.channelId)?.horizontalPercent
        if (fragment.isLandscapeOrientation()) {
            fragment.binding.landscapePtzView.setPosition(horizontalPercent, verticalPercent)
        } else {
            fragment.binding.portraitPtzView.setPosition(horizontalPercent, verticalPercent)
        }
    }
}
