package app.devicelist

import com.module.core.bean.DeviceStatusInfo
import com.module.device.devicelist.FullScreenLiveActivity
import livedata.LiveDataScope

class DeviceStatusReceiver(
    private val activity: FullScreenLiveActivity
) : (LiveDataScope<Array<DeviceStatusInfo>>) -> Unit {
    override fun invoke(obs: LiveDataScope<Array<DeviceStatusInfo>>) {
        // Installs a DeviceStatusUpdater as the scope's observer for the full-screen page.
        obs.onChanged = DeviceStatusUpdater(activity)
    }
}
