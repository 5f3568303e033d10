package app.ipc.ui

import com.client.ipc.IpcActivity
import eventbus.ObserverConfig

/**
 * 抓拍回调订阅器
 */
class SnapshotSubscriber(private val activity: IpcActivity) : Function1<ObserverConfig, Unit> {

    /**
     * Installs a fresh snapshot observer, bound to this activity, on the config.
     */
    override fun invoke(event: ObserverConfig) {
        event.observer = SnapshotObserver(activity)
    }
}
