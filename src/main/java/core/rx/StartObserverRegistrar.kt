/*
 * Installs a PlaybackStartHandler bound to the fragment as the onChanged handler of the
 * LiveDataScope it receives.
 */
package core.rx

import com.client.doorbell.live.DoorbellLiveFragment
import livedata.LiveDataScope

/** Registers a [PlaybackStartHandler] with the observer scope */
internal class StartObserverRegistrar(private val fragment: DoorbellLiveFragment) : Function1<LiveDataScope<Unit>, Unit> {
    override fun invoke(g: LiveDataScope<Unit>) {
        g.onChanged = PlaybackStartHandler(fragment)
    }
}
