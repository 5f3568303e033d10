package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment

class PreviewIndexUpdater(
    private val fragment: NvrLiveFragment,
) : (Boolean) -> Unit {

    override fun invoke(enable: Boolean) {
        // The flag is ignored; splitMode must hold a value when this runs.
        fragment.viewModel.updateSplitIcon(
            fragment.nvrViewModel.splitMode.value!!
        )
    }
}
