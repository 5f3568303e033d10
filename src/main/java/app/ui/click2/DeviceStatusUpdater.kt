/*
 * Replaces the view model's device status list with each emitted array. Because the list is
 * cleared first, an empty array leaves it empty.
 */
package app.ui.click2

import com.module.core.bean.DeviceStatusInfo
import com.module.device.shared.ShareDevicesActivity

class DeviceStatusUpdater(private val activity: ShareDevicesActivity) : (Array<DeviceStatusInfo>) -> Unit {
    override fun invoke(it: Array<DeviceStatusInfo>) {
        activity.viewModel.deviceStatusList.clear()
        activity.viewModel.deviceStatusList.addAll(it)
    }
}
