package app.ipc.ui

import com.client.ipc.IpcActivity
import eventbus.ObserverConfig

/**
 * 设备信息更新观察者订阅器
 */
class DeviceInfoSubscriber(private val activity: IpcActivity) : Function1<ObserverConfig, Unit> {

    /**
     * Installs a fresh device info observer, bound to this activity, on the config.
     */
    override fun invoke(event: ObserverConfig) {
        event.observer = DeviceInfoObserver(activity)
    }
}
