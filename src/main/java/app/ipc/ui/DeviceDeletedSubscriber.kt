/*
 * Wires a LiveDataScope of deleted device ids by setting its onChanged handler to a
 * DeviceDeletedObserver for the activity.
 */
package app.ipc.ui

import com.client.ipc.IpcActivity
import livedata.LiveDataScope

/**
 * 设备删除观察者订阅器
 */
class DeviceDeletedSubscriber(private val activity: IpcActivity) : Function1<LiveDataScope<String>, Unit> {

    override fun invoke(event: LiveDataScope<String>) {
        event.onChanged = DeviceDeletedObserver(activity)
    }
}
