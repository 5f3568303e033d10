package app.devicelist

import app.alert.state.NvrItem
import com.module.basicfunction.BaseActViewModel
import com.module.device.devicelist.DeviceListFragment

class RefreshDeviceAction(private val fragment: DeviceListFragment) : Function0<Unit> {

    override fun invoke() {
        val item = fragment.nvrLocalItem!!
        // Passes false here. ForceRefreshDeviceAction is the same call with true. Another NVR row
        // opens the NVR's settings by its type.
        if (item !is NvrItem) return BaseActViewModel.openRemoteSetting(item.did, item.cloudId, item.player.keyInfo, item.streamKey, "")
        DeviceListFragment.openNvrRemoteSetting(fragment, item, false)
    }
}
