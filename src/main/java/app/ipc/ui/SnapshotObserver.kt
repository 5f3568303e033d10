/*
 * Takes a snapshot file path and passes it to the activity's file and picture snapshot displays,
 * with null for the picture call's other two arguments.
 */
package app.ipc.ui

import com.client.ipc.IpcActivity

/**
 * 抓拍回调
 */
class SnapshotObserver(private val activity: IpcActivity) : (String) -> Unit {

    override fun invoke(path: String) {
        activity.showFileSnapshot(path)
        activity.showPicSnapshot(path, null, null)
    }
}
