/*
 * Writes the recording flag into the shared preview state and sets the record icon from the same
 * value, so the two stay in step.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

class PreviewRecordToggleLambda(val fragment: IpcPreviewFragment) : (Boolean) -> Unit {
    override fun invoke(record: Boolean) {
        fragment.activityViewModel.previewState.isRecording = record
        fragment.viewModel.setRecordIcon(record)
    }
}
