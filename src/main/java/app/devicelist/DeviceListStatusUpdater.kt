/*
 * Forwards each received array of device status entries unchanged to the fragment's view model
 * through updateDeviceStatus.
 */
package app.devicelist

import com.module.core.bean.DeviceStatusInfo
import com.module.device.devicelist.DeviceListFragment

class DeviceListStatusUpdater(
    private val fragment: DeviceListFragment
) : (Array<DeviceStatusInfo>) -> Unit {
    override fun invoke(data: Array<DeviceStatusInfo>) {
        fragment.viewModel.updateDeviceStatus(data)
    }
}
