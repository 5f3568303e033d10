package core.rx

import com.client.doorbell.live.DoorbellLiveFragment

/** Disables sound if the live session's status is active. */
internal class PlaybackStopHandler(private val fragment: DoorbellLiveFragment) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        // With no session nothing happens; sound is muted only while the status is active.
        if (fragment.liveSession != null &&
            fragment.liveSession!!.statusHolder.active
        ) {
            DoorbellLiveFragment.getLiveViewModel(fragment).setSoundEnabled(false)
        }
    }
}
