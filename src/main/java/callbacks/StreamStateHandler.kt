package callbacks

import com.module.nvr.live.NvrLiveFragment

/** A change of the stream state redraws the play button of the live view. */
class StreamStateHandler(private val fragment: NvrLiveFragment) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        fragment.viewModel.refreshPlayIcon()
    }
}
