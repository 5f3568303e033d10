package app.devicelist

import app.alert.state.NvrItem
import com.module.device.devicelist.DeviceListFragment

class ForceRefreshDeviceAction(private val fragment: DeviceListFragment) : Function0<Unit> {

    override fun invoke() {
        val item = fragment.nvrLocalItem!! as NvrItem
        // Same as RefreshDeviceAction except that it passes true.
        DeviceListFragment.openNvrFenvaTec(fragment, item, true)
    }
}
