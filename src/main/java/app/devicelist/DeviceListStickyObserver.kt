/*
 * Sets a DeviceListRefreshAction as the onChanged handler of a Boolean LiveData scope, so that
 * each emitted value runs the channel check on the fragment's device list.
 */
package app.devicelist

import com.module.device.devicelist.DeviceListFragment
import livedata.LiveDataScope

class DeviceListStickyObserver(
    private val deviceListFragment: DeviceListFragment
) : (LiveDataScope<Boolean>) -> Unit {
    override fun invoke(scope: LiveDataScope<Boolean>) {
        val observerAction = DeviceListRefreshAction(deviceListFragment)
        scope.onChanged = observerAction
    }
}
