/*
 * Forwards an updated snapshot path to the activity's showFileSnapshot and then showPicSnapshot,
 * passing null for the picture call's two remaining arguments.
 */
package app.ipc.ui

import com.client.ipc.IpcActivity

/**
 * 抓拍更新的观察者
 */
class SnapshotUpdateObserver(private val activity: IpcActivity) : (String) -> Unit {

    override fun invoke(result: String) {
        activity.showFileSnapshot(result)
        activity.showPicSnapshot(result, null, null)
    }
}
