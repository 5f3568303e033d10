/*
 * Attaches a NodeExpandHandler as the scope's change handler, so each emitted NvrItem expands its
 * row in the fragment.
 */
package app.devicelist

import com.module.device.devicelist.DeviceListFragment
import livedata.LiveDataScope
import app.alert.state.NvrItem

class NodeExpandObserverBinder(
    private val fragment: DeviceListFragment
) : (LiveDataScope<NvrItem>) -> Unit {
    override fun invoke(obs: LiveDataScope<NvrItem>) {
        obs.onChanged = NodeExpandHandler(fragment)
    }
}
