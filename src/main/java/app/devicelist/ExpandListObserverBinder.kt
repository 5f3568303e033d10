package app.devicelist

import com.module.device.devicelist.DeviceListFragment
import app.observe.LiveDataScope

class ExpandListObserverBinder(
    private val fragment: DeviceListFragment
) : (LiveDataScope) -> Unit {
    /**
     * Installs an ExpandListRefresher as the scope's observer for this fragment.
     */
    override fun invoke(scope: LiveDataScope) {
        scope.observer = ExpandListRefresher(fragment)
    }
}
