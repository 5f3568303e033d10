package core.rx

import com.client.doorbell.live.DoorbellLiveFragment
import observer.LiveDataScope

/** Registers a [PlaybackStopHandler] with the observer scope */
internal class StopObserverRegistrar(private val fragment: DoorbellLiveFragment) : Function1<LiveDataScope, Unit> {
    override fun invoke(g: LiveDataScope) {
        // Each call installs a new PlaybackStopHandler bound to this fragment.
        g.observer = PlaybackStopHandler(fragment)
    }
}
