/*
 * A no-argument callback that finishes the given IpcActivity when invoked.
 */
package app.ipc.ui

import com.client.ipc.IpcActivity

/**
 * 关闭页面回调
 */
class FinishActivityAction(private val activity: IpcActivity) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
