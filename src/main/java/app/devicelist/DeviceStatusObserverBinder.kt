package app.devicelist

import com.module.device.devicelist.DeviceListFragment
import livedata.LiveDataScope
import com.module.core.bean.DeviceStatusInfo

class DeviceStatusObserverBinder(
    private val fragment: DeviceListFragment
) : (LiveDataScope<Array<DeviceStatusInfo>>) -> Unit {
    override fun invoke(obs: LiveDataScope<Array<DeviceStatusInfo>>) {
        // Installs a DeviceListStatusUpdater as the scope's observer for this fragment.
        obs.onChanged = DeviceListStatusUpdater(fragment)
    }
}
