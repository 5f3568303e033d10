/*
 * Sets a DeviceStatusObserver bound to the activity as the onChanged handler of a LiveDataScope
 * carrying device status arrays.
 */
package app.ipc.ui

import com.client.ipc.IpcActivity
import livedata.LiveDataScope
import com.module.core.bean.DeviceStatusInfo

/**
 * 设备状态更新观察者订阅器
 */
class DeviceStatusSubscriber(private val activity: IpcActivity) : Function1<LiveDataScope<Array<DeviceStatusInfo>>, Unit> {

    override fun invoke(event: LiveDataScope<Array<DeviceStatusInfo>>) {
        event.onChanged = DeviceStatusObserver(activity)
    }
}
