package app.devicelist

import com.module.device.devicelist.DeviceListFragment
import app.observe.LiveDataScope

class DeviceStatusObserverBinder(
    private val fragment: DeviceListFragment
) : (LiveDataScope) -> Unit {
    override fun invoke(obs: LiveDataScope) {
        // Installs a DeviceStatusUpdater2 as the scope's observer for this fragment.
        obs.observer = DeviceStatusUpdater2(fragment)
    }
}
