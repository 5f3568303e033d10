/*
 * Installs PtzPercentObserver as the onChanged handler of a PTZ response LiveData scope, so each
 * response repositions a rectangle view.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment
import livedata.LiveDataScope
import com.module.core.bean.param.preview.PtzControlResponseData

class PtzPercentRegistrar(val fragment: NvrLiveFragment) : Function1<LiveDataScope<PtzControlResponseData>, Unit> {
    override fun invoke(p1: LiveDataScope<PtzControlResponseData>) {
        p1.onChanged = PtzPercentObserver(fragment)
    }
}
