/*
 * A no-argument callback that asks the activity's view model to open the preview route using the
 * state's maxChannels and deviceAlias.
 */
package app.ipc.ui

import com.client.ipc.IpcActivity

/**
 * 返回预览回调
 */
class OpenPreviewAction(private val activity: IpcActivity) : () -> Unit {

    override fun invoke() {
        activity.viewModel.run {
            openPage(state.maxChannels, state.deviceAlias, "/ipc/preview")
        }
    }
}
