/*
 * Hooks NoneStatusObserver into a Unit LiveData scope as its onChanged handler for this fragment.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment
import livedata.LiveDataScope

class NoneStatusRegistrar(val fragment: NvrLiveFragment) : Function1<LiveDataScope<Unit>, Unit> {
    override fun invoke(p1: LiveDataScope<Unit>) {
        p1.onChanged = NoneStatusObserver(fragment)
    }
}
