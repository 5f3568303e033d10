/*
 * Adapts a Boolean callback to the activity's updateDevList, which is called whatever the argument
 * is.
 */
package app.devicelist

import com.module.device.devicelist.FullScreenLiveActivity

class FullScreenRefreshAction(
    private val activity: FullScreenLiveActivity
) : (Boolean) -> Unit {
    override fun invoke(shouldUpdate: Boolean) {
        activity.updateDevList()
    }
}
