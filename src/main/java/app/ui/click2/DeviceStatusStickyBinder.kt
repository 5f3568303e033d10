/*
 * Binds a LiveDataScope of device status arrays by setting DeviceStatusUpdater as its onChanged
 * handler, so each emission rewrites the activity's status list.
 */
package app.ui.click2

import livedata.LiveDataScope
import com.module.device.shared.ShareDevicesActivity
import com.module.core.bean.DeviceStatusInfo

class DeviceStatusStickyBinder(private val activity: ShareDevicesActivity) : (LiveDataScope<Array<DeviceStatusInfo>>) -> Unit {
    override fun invoke(scope: LiveDataScope<Array<DeviceStatusInfo>>) {
        scope.onChanged = DeviceStatusUpdater(activity)
    }
}
