/*
 * Installs a SnapshotUpdateObserver for the activity as the onChanged handler of a LiveDataScope
 * carrying updated snapshot paths.
 */
package app.ipc.ui

import com.client.ipc.IpcActivity
import livedata.LiveDataScope

/**
 * 抓拍更新的订阅器
 */
class SnapshotUpdateSubscriber(private val activity: IpcActivity) : Function1<LiveDataScope<String>, Unit> {

    override fun invoke(event: LiveDataScope<String>) {
        event.onChanged = SnapshotUpdateObserver(activity)
    }
}
