package app.ipc.ui

import com.client.ipc.IpcActivity
import eventbus.ObserverConfig

/**
 * 设备删除观察者订阅器
 */
class DeviceDeletedSubscriber(private val activity: IpcActivity) : Function1<ObserverConfig, Unit> {

    /**
     * Installs a fresh deletion observer, bound to this activity, on the config.
     */
    override fun invoke(event: ObserverConfig) {
        event.observer = DeviceDeletedObserver(activity)
    }
}
