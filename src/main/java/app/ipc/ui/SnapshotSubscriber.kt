/*
 * Sets a SnapshotObserver for the activity as the onChanged handler of a LiveDataScope of snapshot
 * paths, so every emitted path is shown.
 */
package app.ipc.ui

import com.client.ipc.IpcActivity
import livedata.LiveDataScope

/**
 * 抓拍回调订阅器
 */
class SnapshotSubscriber(private val activity: IpcActivity) : Function1<LiveDataScope<String>, Unit> {

    override fun invoke(event: LiveDataScope<String>) {
        event.onChanged = SnapshotObserver(activity)
    }
}
