/*
 * Attaches a PreviewPlaybackObserver bound to this fragment as the Boolean LiveData scope's
 * onChanged handler.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment
import livedata.LiveDataScope

class PreviewPlaybackRegistrar(val fragment: NvrLiveFragment) : Function1<LiveDataScope<Boolean>, Unit> {
    override fun invoke(p1: LiveDataScope<Boolean>) {
        p1.onChanged = PreviewPlaybackObserver(fragment)
    }
}
