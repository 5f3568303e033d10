/*
 * Sets a new DeviceSpeedPlaybackUpdater for this fragment as the scope's change handler, replacing
 * any handler set before.
 */
package app.doorbell.playback

import com.client.doorbell.playback.DoorbellPlaybackFragment
import livedata.LiveDataScope

class StickyObserverBinder(private val fragment: DoorbellPlaybackFragment) : (LiveDataScope<Any?>) -> Unit {
    override fun invoke(scope: LiveDataScope<Any?>) {
        scope.onChanged = DeviceSpeedPlaybackUpdater(fragment)
    }
}
