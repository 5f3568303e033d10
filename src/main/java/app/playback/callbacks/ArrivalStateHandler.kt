package app.playback.callbacks

import com.module.basicfunction.fragment.BaseVideoLineFragment

internal class ArrivalStateHandler(
    private val date: String,
    private val fragment: BaseVideoLineFragment
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // A true signal of the shown channel (date holds its key) turns the baby mode icon off if it is on.
        if (date == fragment.actViewModel.currentChannel && p1 && fragment.viewModel.babyModeIcon.value == true) {
            fragment.viewModel.babyModeIcon.value = false
        }
    }
}
