/*
 * Replaces the view model's deviceStatusList with the received statuses, clearing it first so no
 * earlier entries remain; ChannelListObserver reads this list to choose channels.
 */
package app.device.callbacks

import com.module.core.bean.DeviceStatusInfo
import com.module.device.shared.ui.SelectChannelsFragment

/** Sticky event. */
class SelectChannelsInfoObserver : (Array<DeviceStatusInfo>) -> Unit {

    val fragment: SelectChannelsFragment

    constructor(fragment: SelectChannelsFragment) {
        this.fragment = fragment
    }

    override fun invoke(deviceStatusInfos: Array<DeviceStatusInfo>) {
        val mThis: SelectChannelsFragment = fragment
        mThis.viewModel.deviceStatusList.clear()
        mThis.viewModel.deviceStatusList.addAll(deviceStatusInfos)
    }
}
