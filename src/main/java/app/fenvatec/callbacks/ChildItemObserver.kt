package app.fenvatec.callbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.list.items.ItemBase
import com.module.fenvatec.alarm.deterrence.DeterrenceFragment
import com.module.fenvatec.functionsettings.continuousrecording.RecordingFragment
import com.module.fenvatec.functionsettings.promptvolume.PromptVolumeFragment

/**
 * Observes one settings row and hands every change of its value to the page's view model: kind 0
 * the deterrence page, kind 1 the continuous recording page, kind 2 the prompt volume page.
 */
class ChildItemObserver(
    private val fragment: Fragment,
    private val item: ItemBase<*>,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (fragment as DeterrenceFragment).viewModel.applyItemChange(item)
            1 -> (fragment as RecordingFragment).recordingViewModel.onItemToggled(item)
            // The prompt volume slider: the edited volume, and Save enabled while it differs from the loaded one.
            2 -> (fragment as PromptVolumeFragment).viewModel.repository.run {
                volumeData?.promptVolume = value as Int
                boolLiveData.value = defaultVolumeData != null && volumeData != null && defaultVolumeData != volumeData
            }
        }
    }
}
