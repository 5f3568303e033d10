package core.rx

import com.client.doorbell.live.DoorbellLiveFragment
import livedata.LiveDataScope

/** Registers a [RecordingStateObserver] with the sticky live-data scope. */
internal class StickyRecordingRegistrar(private val fragment: DoorbellLiveFragment) : Function1<LiveDataScope<Boolean>, Unit> {
    override fun invoke(g: LiveDataScope<Boolean>) {
        // Each call installs a new RecordingStateObserver bound to this fragment.
        g.onChanged = RecordingStateObserver(fragment)
    }
}
