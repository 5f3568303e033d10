package app.devicelist

import com.module.device.devicelist.DeviceListFragment
import q0.g_2

class DeviceListStickyObserver(
    private val deviceListFragment: DeviceListFragment
) : (g_2<Boolean>) -> Unit {
    /**
     * Each call installs a new DeviceListRefreshAction as the observer.
     */
    override fun invoke(scope: g_2<Boolean>) {
        val observerAction = DeviceListRefreshAction(deviceListFragment)
        scope.observer = observerAction
    }
}
