/*
 * Sets PlaybackStopObserver as the onChanged callback of the given Unit LiveData scope.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment
import livedata.LiveDataScope

class PlaybackStopRegistrar(val fragment: NvrLiveFragment) : Function1<LiveDataScope<Unit>, Unit> {
    override fun invoke(p1: LiveDataScope<Unit>) {
        p1.onChanged = PlaybackStopObserver(fragment)
    }
}
