/*
 * Ignores the list contents and asks the full-screen activity to refresh its device list.
 */
package app.devicelist

import com.module.device.devicelist.FullScreenLiveActivity

class FullScreenListRefresher(
    private val activity: FullScreenLiveActivity
) : (List<*>) -> Unit {
    override fun invoke(liveList: List<*>) {
        activity.updateDevList()
    }
}
