package app.split

import com.module.basicfunction.fragment.split.BaseSplitFragment
import com.module.basicfunction.fragment.split.SplitViewModel

/** A split mode picked on the split screen becomes the activity's split mode. */
class ActViewModelUpdater(val fragment: BaseSplitFragment) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        fragment.actViewModel.splitMode.value = mode
    }
}

/** The activity's split mode changed elsewhere: the split screen shows it as selected. */
class SplitPositionHandler(val fragment: BaseSplitFragment) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        (fragment.viewModel as SplitViewModel).setMode(mode)
    }
}
