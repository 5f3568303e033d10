package app.doorbell.playback

import com.client.doorbell.playback.DoorbellPlaybackFragment
import q0.LiveDataScope

class StickyObserverBinder(private val fragment: DoorbellPlaybackFragment) : (LiveDataScope) -> Unit {
    override fun invoke(scope: LiveDataScope) {
        // Sends every change to a DeviceSpeedPlaybackUpdater bound to this fragment.
        scope.onChanged = DeviceSpeedPlaybackUpdater(fragment)
    }
}
