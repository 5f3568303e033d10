package app.ipc.ui

import com.client.ipc.IpcActivity

class ViewModelCallAction(private val activity: IpcActivity) : () -> Unit {

    /**
     * Delegates to startChannelOne on the activity's view model, with no arguments.
     */
    override fun invoke() {
        activity.viewModel.run {
            startChannelOne()
        }
    }
}
