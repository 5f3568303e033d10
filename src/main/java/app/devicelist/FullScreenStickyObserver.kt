package app.devicelist

import com.module.core.bean.DeviceStatusInfo
import com.module.device.devicelist.FullScreenLiveActivity
import q0.g_2

class FullScreenStickyObserver(
    private val activity: FullScreenLiveActivity
) : (g_2<Array<DeviceStatusInfo>>) -> Unit {
    /**
     * Each call installs a new DeviceStatusUpdater for this activity as the observer.
     */
    override fun invoke(scope: g_2<Array<DeviceStatusInfo>>) {
        scope.observer = DeviceStatusUpdater(activity)
    }
}
