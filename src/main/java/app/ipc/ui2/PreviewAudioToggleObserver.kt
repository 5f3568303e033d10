/*
 * Copies the audio toggle into both the activity's uiState and the fragment's view model, keeping
 * the two flags in step.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

class PreviewAudioToggleObserver(private val fragment: IpcPreviewFragment) : Function1<Boolean, Unit> {

    override fun invoke(isSelected: Boolean) {
        fragment.activityViewModel.uiState.audioOn = isSelected
        IpcPreviewFragment.getViewModel(fragment).isAudioOn = isSelected
    }
}
