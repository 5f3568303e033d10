package app.ipc.ui

import com.client.ipc.IpcActivity
import eventbus.ObserverConfig

/**
 * 设备状态更新观察者订阅器
 */
class DeviceStatusSubscriber(private val activity: IpcActivity) : Function1<ObserverConfig, Unit> {

    /**
     * Installs a fresh status observer, bound to this activity, on the config.
     */
    override fun invoke(event: ObserverConfig) {
        event.observer = DeviceStatusObserver(activity)
    }
}
