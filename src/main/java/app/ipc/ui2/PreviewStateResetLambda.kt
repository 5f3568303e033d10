package app.ipc.ui2

import app.playback2.PreviewMode
import com.client.ipc.fragment.IpcPreviewFragment

class PreviewStateResetLambda(val fragment: IpcPreviewFragment) : (Boolean) -> Unit {
    override fun invoke(_argument: Boolean) {
        // Any result is ignored. Success always resets the preview mode to NONE.
        fragment.activityViewModel.previewMode.setValue(PreviewMode.NONE)
    }
}
