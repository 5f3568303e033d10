/*
 * Observer callback that disables the ivEnd2 app bar button when the current channel's
 * previewIndex is -1 or 3, and enables it otherwise; the argument is ignored.
 */
package nvr.live.callbacks

import com.module.nvr.databinding.NvrAppBarBinding
import com.module.nvr.live.NvrLiveFragment

class ButtonEnabledUpdater(
    private val fragment: NvrLiveFragment, private val binding: NvrAppBarBinding
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val chIdx = fragment.nvrViewModel.currentChannelInfo
        // A null currentChannelInfo makes both comparisons false, so the button is enabled.
        if (chIdx?.previewIndex == -1 || chIdx?.previewIndex == 3) {
            binding.ivEnd2.setEnabled(false)
        } else {
            binding.ivEnd2.setEnabled(true)
        }
    }
}
