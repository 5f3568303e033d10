/*
 * Passes each emitted flag unchanged to the fragment's setSpotlightOn, with no filtering of
 * repeats.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment

class PlaybackToggleObserver(val fragment: NvrLiveFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        val isPlaying = p1
        fragment.setSpotlightOn(isPlaying)
    }
}
