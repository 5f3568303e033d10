package app.device.state2

import com.client.ipc.fragment.IpcPreviewFragment

/** The talk state of the screen sets the preview's talk icon and state. */
class PreviewRecordState(private val fragment: IpcPreviewFragment) : (Boolean) -> Unit {
    override fun invoke(talking: Boolean) {
        fragment.viewModel.setTalkState(talking)
    }
}
