/*
 * On each start event, turns the current entity's sound on, but only if its controller shows sound
 * off and keepSoundClosed is false.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment
import com.module.nvr.live.NvrLiveViewModel

class PlaybackStartObserver(val fragment: NvrLiveFragment) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        fragment.viewModel.currentEntity?.controller?.takeIf { !it.statusHolder.soundOn }?.let {
            if (!fragment.viewModel.keepSoundClosed) {
                (fragment.viewModel as NvrLiveViewModel).currentEntity?.ctrlSound(true)
            }
        }
    }
}
