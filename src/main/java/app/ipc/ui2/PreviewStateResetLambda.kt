package app.ipc.ui2

import app.playback2.PreviewMode
import com.client.ipc.fragment.IpcPreviewFragment

class PreviewStateResetLambda(val fragment: IpcPreviewFragment) : (Unit) -> Unit {
    override fun invoke(_argument: Unit) {
        // Any result is ignored. Success always resets the preview mode to NONE.
        fragment.activityViewModel.previewMode.setValue(PreviewMode.NONE)
    }
}
