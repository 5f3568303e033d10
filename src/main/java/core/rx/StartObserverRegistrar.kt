package core.rx

import com.client.doorbell.live.DoorbellLiveFragment
import observer.LiveDataScope

/** Registers a [PlaybackStartHandler] with the observer scope */
internal class StartObserverRegistrar(private val fragment: DoorbellLiveFragment) : Function1<LiveDataScope, Unit> {
    override fun invoke(g: LiveDataScope) {
        // Each call installs a new PlaybackStartHandler bound to this fragment.
        g.observer = PlaybackStartHandler(fragment)
    }
}
