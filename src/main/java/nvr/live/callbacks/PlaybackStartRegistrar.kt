/*
 * Registers PlaybackStartObserver as the onChanged handler of a Unit LiveData scope for this
 * fragment.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment
import livedata.LiveDataScope

class PlaybackStartRegistrar(val fragment: NvrLiveFragment) : Function1<LiveDataScope<Unit>, Unit> {
    override fun invoke(p1: LiveDataScope<Unit>) {
        p1.onChanged = PlaybackStartObserver(fragment)
    }
}
