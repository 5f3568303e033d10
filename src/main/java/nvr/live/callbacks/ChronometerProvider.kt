/*
 * Returns the pending video view's chronometer, or null when that view is absent.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment

class ChronometerProvider(val fragment: NvrLiveFragment) : Function0<Any?> {
    override fun invoke(): Any? {
        return fragment.pendingVideoView?.chronometer
    }
}
