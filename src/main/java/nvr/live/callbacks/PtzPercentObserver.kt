/*
 * Reads the selected channel's horizontal and vertical percentages from a PTZ response, then
 * positions the landscape zoom rectangle or the portrait PTZ rectangle with them.
 */
package nvr.live.callbacks

import com.module.core.bean.param.preview.PtzControlResponseData
import com.module.nvr.live.NvrLiveFragment
import com.blankj.utilcode.util.ScreenUtils

class PtzPercentObserver(val fragment: NvrLiveFragment) : Function1<PtzControlResponseData, Unit> {
    override fun invoke(p1: PtzControlResponseData) {
        val responseData = p1
        // If the selected channel has no entry, both percentages come out null and are passed on
        // unchanged.
        val verticalPercent = responseData.channelInfo[fragment.nvrViewModel.selectedChannelKey]
            ?.verticalPercent
        val horizontalPercent = responseData.channelInfo[fragment.nvrViewModel.selectedChannelKey]
            ?.horizontalPercent
        if (ScreenUtils.isLandscape()) {
            fragment.binding.zoomRectangleView.setPosition(horizontalPercent, verticalPercent)
        } else {
            fragment.binding.ptzRectangleView.setPosition(horizontalPercent, verticalPercent)
        }
    }
}
