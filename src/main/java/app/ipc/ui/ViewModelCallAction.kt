package app.ipc.ui

import com.client.ipc.IpcActivity
import com.module.basicfunction.BaseActViewModel

class ViewModelCallAction(private val activity: IpcActivity) : () -> Unit {

    /**
     * Opens the device settings once the user has agreed to end the recording.
     */
    override fun invoke() {
        activity.viewModel.run {
            BaseActViewModel.openRemoteSetting(state.deviceAlias, state.cloudId, state.deviceKey, state.productCode, activityModel.channelName)
        }
    }
}
