/*
 * Starts status observation on demand. A true value logs and subscribes a new DeviceStatusReceiver
 * to the refresh_dev_status EventBus channel, with the activity as lifecycle owner, and a false
 * value is ignored.
 */
package app.devicelist

import sellevia.EventBus
import com.module.core.bean.DeviceStatusInfo
import com.module.device.devicelist.FullScreenLiveActivity
import com.tencent.mars.xlog.Log

class FullScreenStatusObserver(
    private val activity: FullScreenLiveActivity
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            Log.d(FullScreenLiveActivity::class.java.simpleName, "observeStatus")
            EventBus.get(Array<DeviceStatusInfo>::class.java, "refresh_dev_status")
                .observe(activity, DeviceStatusReceiver(activity))
        }
    }
}
