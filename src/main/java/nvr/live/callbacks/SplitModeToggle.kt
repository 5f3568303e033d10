package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment
import app.playback2.PreviewMode

class SplitModeToggle(private val fragment: NvrLiveFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val enabled = p1 as Boolean
        // The Boolean value is cast but not used; the child panel flag alone decides. If it is on,
        // the fragment leaves it for NONE; otherwise it enters SPLIT.
        if (fragment.viewModel.falseLiveData.value == true) {
            // 从其他模式切换回默认正常流播放
            fragment.nvrViewModel.selectedPanel
                .value = PreviewMode.NONE
            fragment.removeChildFragments()
            fragment.viewModel.falseLiveData.value = false
        } else {
            fragment.resetModeToNone()
            fragment.nvrViewModel.selectedPanel.value = PreviewMode.SPLIT
        }
    }

}
