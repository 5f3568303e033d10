package app.devicelist

import com.module.device.devicelist.DeviceListFragment
import app.observe.LiveDataScope

class NodeCollapseObserverBinder(
    private val fragment: DeviceListFragment
) : (LiveDataScope) -> Unit {
    /**
     * Installs a NodeCollapseHandler as the scope's observer for this fragment.
     */
    override fun invoke(obs: LiveDataScope) {
        obs.observer = NodeCollapseHandler(fragment)
    }
}
