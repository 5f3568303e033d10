package app.devicelist

import com.module.device.devicelist.DeviceListFragment
import app.observe.LiveDataScope

class DeviceChannelObserverBinder(
    private val fragment: DeviceListFragment
) :
    (LiveDataScope) -> Unit {
    override fun invoke(obs: LiveDataScope) {
        // Installs a DeviceChannelPreviewUpdater as the scope's observer for this fragment.
        obs.observer = DeviceChannelPreviewUpdater(fragment)
    }
}
