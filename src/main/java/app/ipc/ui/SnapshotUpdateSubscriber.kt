package app.ipc.ui

import com.client.ipc.IpcActivity
import eventbus.ObserverConfig

/**
 * 抓拍更新的订阅器
 */
class SnapshotUpdateSubscriber(private val activity: IpcActivity) : Function1<ObserverConfig, Unit> {

    /**
     * Installs a fresh snapshot update observer, bound to this activity, on the config.
     */
    override fun invoke(event: ObserverConfig) {
        event.observer = SnapshotUpdateObserver(activity)
    }
}
