/*
 * Installs a PlaybackStopHandler bound to the fragment as the onChanged handler of the
 * LiveDataScope it receives.
 */
package core.rx

import com.client.doorbell.live.DoorbellLiveFragment
import livedata.LiveDataScope

/** Registers a [PlaybackStopHandler] with the observer scope */
internal class StopObserverRegistrar(private val fragment: DoorbellLiveFragment) : Function1<LiveDataScope<Unit>, Unit> {
    override fun invoke(g: LiveDataScope<Unit>) {
        g.onChanged = PlaybackStopHandler(fragment)
    }
}
