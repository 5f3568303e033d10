/*
 * Applies a privacy flag: when true, the activity's preview mode is first reset to NONE. The flag
 * then reaches the view model in both cases.
 */
package app.ipc.ui2

import app.playback2.PreviewMode
import com.client.ipc.fragment.IpcPreviewFragment

class PreviewStateHandler(
    private val fragment: IpcPreviewFragment,
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        val isPrivacy = value
        if (isPrivacy) {
            fragment.activityViewModel.previewMode.value = PreviewMode.NONE
        }
        fragment.viewModel.setPrivacyMode(isPrivacy)
    }
}
