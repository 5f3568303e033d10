/*
 * Enables the landscape title bar's action button unless the current channel's previewIndex is -1
 * or 3. Missing channel info gives a null index, which leaves the button enabled.
 */
package nvr.live.callbacks

import com.module.nvr.live.actionButton

import com.module.basicfunction.databinding.LiveTitleBarLandBinding
import com.module.nvr.live.NvrLiveFragment

class TitleBarEnableAction(
    private val fragment: NvrLiveFragment,
    private val binding: LiveTitleBarLandBinding,
) : (Unit) -> Unit {
    override fun invoke(value: Unit) {
        val previewIndex =
            fragment.nvrViewModel.currentChannelInfo?.previewIndex
        // -1 and 3 are the no-camera states
        if (
            (previewIndex == -1 || previewIndex == 3)
        ) {
            binding.actionButton.isEnabled = false
        } else {
            binding.actionButton.isEnabled = true
        }
    }
}
