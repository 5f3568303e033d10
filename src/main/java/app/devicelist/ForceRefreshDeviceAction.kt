package app.devicelist

import app.alert.state.NvrItem
import channel.ChannelUtils
import com.module.basicfunction.BaseActViewModel
import com.module.device.devicelist.DeviceListFragment

class ForceRefreshDeviceAction(private val fragment: DeviceListFragment) : Function0<Unit> {

    override fun invoke() {
        val item = fragment.nvrLocalItem!!
        // Same as RefreshDeviceAction except that it passes true. A camera or doorbell row opens
        // its own settings.
        if (item !is NvrItem) return BaseActViewModel.openRemoteSetting(item.did, item.cloudId, item.player.keyInfo, item.streamKey, ChannelUtils.toChannelKey(item.channelNo))
        DeviceListFragment.openNvrRemoteSetting(fragment, item, true)
    }
}
