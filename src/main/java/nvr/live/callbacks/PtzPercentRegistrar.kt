package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment
import livedata.LiveDataScope

class PtzPercentRegistrar(val fragment: NvrLiveFragment) : Function1<LiveDataScope, Unit> {
    override fun invoke(p1: LiveDataScope) {
        // Installs PtzPercentObserver and replaces any onChanged the scope held before.
        p1.onChanged = PtzPercentObserver(fragment)
    }
}
