/*
 * Sets the scope's change handler to an ExpandListRefresher, so each Boolean change reloads the
 * fragment's device list adapter.
 */
package app.devicelist

import com.module.device.devicelist.DeviceListFragment
import livedata.LiveDataScope

class ExpandListObserverBinder(
    private val fragment: DeviceListFragment
) : (LiveDataScope<Boolean>) -> Unit {
    override fun invoke(scope: LiveDataScope<Boolean>) {
        scope.onChanged = ExpandListRefresher(fragment)
    }
}
