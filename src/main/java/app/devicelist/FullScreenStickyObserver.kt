/*
 * Sets a DeviceStatusUpdater as the onChanged handler of a status-array LiveData scope, so that
 * each new array is applied to the activity's nodes.
 */
package app.devicelist

import com.module.core.bean.DeviceStatusInfo
import com.module.device.devicelist.FullScreenLiveActivity
import livedata.LiveDataScope

class FullScreenStickyObserver(
    private val activity: FullScreenLiveActivity
) : (LiveDataScope<Array<DeviceStatusInfo>>) -> Unit {
    override fun invoke(scope: LiveDataScope<Array<DeviceStatusInfo>>) {
        scope.onChanged = DeviceStatusUpdater(activity)
    }
}
