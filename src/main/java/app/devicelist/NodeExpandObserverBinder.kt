package app.devicelist

import com.module.device.devicelist.DeviceListFragment
import app.observe.LiveDataScope

class NodeExpandObserverBinder(
    private val fragment: DeviceListFragment
) : (LiveDataScope) -> Unit {
    /**
     * Installs a NodeExpandHandler as the scope's observer for this fragment.
     */
    override fun invoke(obs: LiveDataScope) {
        obs.observer = NodeExpandHandler(fragment)
    }
}
