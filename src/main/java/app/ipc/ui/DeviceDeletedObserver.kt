/*
 * Receives a deleted device id and finishes the activity only when it equals that activity's
 * cloudId, logging first; any other id is ignored.
 */
package app.ipc.ui

import com.client.ipc.IpcActivity
import com.tencent.mars.xlog.Log

/**
 * 设备删除观察者
 */
class DeviceDeletedObserver(private val activity: IpcActivity) : (String) -> Unit {

    override fun invoke(id: String) {
        if (activity.cloudId == id) {
            Log.i(activity.TAG, "device [${activity.cloudId}] was deleted")
            activity.finish()
        }
    }
}
