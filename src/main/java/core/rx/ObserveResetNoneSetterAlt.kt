package core.rx

import com.client.doorbell.live.DoorbellLiveFragment
import livedata.LiveDataScope

/**
 * Configures a LiveDataScope so that each change resets the preview mode to NONE through
 * ResetNoneStateActionAlt.
 */
class ObserveResetNoneSetterAlt(val fragment: DoorbellLiveFragment) : Function1<LiveDataScope<Unit>, Unit> {
    override fun invoke(p1: LiveDataScope<Unit>) {
        p1.onChanged = ResetNoneStateActionAlt(fragment)
    }
}
