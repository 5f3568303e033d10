package app.devicelist

import app.alert.state.NvrItem
import com.module.device.devicelist.DeviceListFragment

class RefreshDeviceAction(private val fragment: DeviceListFragment) : Function0<Unit> {

    override fun invoke() {
        val item = fragment.nvrLocalItem!! as NvrItem
        // Passes false here. ForceRefreshDeviceAction is the same call with true.
        DeviceListFragment.openNvrFenvaTec(fragment, item, false)
    }
}
