/*
 * On each stop event, turns the current entity's sound off if its controller reports sound on, and
 * otherwise does nothing.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment

class PlaybackStopObserver(val fragment: NvrLiveFragment) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        fragment.viewModel.currentEntity?.controller?.takeIf { it.statusHolder.soundOn }?.let {
            fragment.viewModel.currentEntity?.ctrlSound(false)
        }
    }
}
