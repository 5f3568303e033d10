package core.rx

import com.client.doorbell.live.DoorbellLiveFragment
import com.client.doorbell.live.DoorbellLiveViewModel

/** Enables sound while the live session is not active, unless it is kept closed. */
internal class PlaybackStartHandler(private val fragment: DoorbellLiveFragment) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        with(fragment) {
            // Sound turns on only when a session exists, its status is inactive and
            // keepSoundClosed is false.
            if (liveSession != null &&
                !liveSession!!.statusHolder.active
            ) {
                if (!DoorbellLiveFragment.getLiveViewModel(fragment).keepSoundClosed) (viewModel as DoorbellLiveViewModel).setSoundEnabled(true)
            }
        }
    }
}
