package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment

class PreviewPlaybackObserver(val fragment: NvrLiveFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // Passes every emitted flag straight to setRecordSoundState, repeats included.
        fragment.viewModel.setRecordSoundState(p1)
    }
}
