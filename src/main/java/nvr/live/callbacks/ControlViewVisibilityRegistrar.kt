/*
 * Installs ControlViewVisibilityObserver, bound to this fragment, as the onChanged handler of the
 * given Boolean LiveData scope.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment
import livedata.LiveDataScope

class ControlViewVisibilityRegistrar(val fragment: NvrLiveFragment) : Function1<LiveDataScope<Boolean>, Unit> {
    override fun invoke(p1: LiveDataScope<Boolean>) {
        p1.onChanged = ControlViewVisibilityObserver(fragment)
    }
}
