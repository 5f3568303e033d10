package core.rx

import com.client.doorbell.live.DoorbellLiveFragment
import observer.LiveDataScope

/** Registers a [RecordingStateObserver] with the sticky live-data scope. */
internal class StickyRecordingRegistrar(private val fragment: DoorbellLiveFragment) : Function1<LiveDataScope, Unit> {
    override fun invoke(g: LiveDataScope) {
        // Each call installs a new RecordingStateObserver bound to this fragment.
        g.observer = RecordingStateObserver(fragment)
    }
}
