/*
 * Installs a DeviceStatusUpdater as the onChanged handler of a device-status LiveData scope bound
 * to the given activity.
 */
package zenverel

import com.module.core.bean.DeviceStatusInfo
import com.module.nvr.setting.ZenveRelActivity
import livedata.LiveDataScope

class DeviceStatusObserver(
    private val activity: ZenveRelActivity
): (LiveDataScope<Array<DeviceStatusInfo>>) -> Unit {
    override fun invoke(scope: LiveDataScope<Array<DeviceStatusInfo>>) {
        scope.onChanged = DeviceStatusUpdater(activity)
    }
}
