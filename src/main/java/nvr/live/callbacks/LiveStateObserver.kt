/*
 * Passes each emitted flag unchanged to the view model's onSoundToggled.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment

class LiveStateObserver(val fragment: NvrLiveFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        fragment.viewModel.onSoundToggled(p1)
    }
}
