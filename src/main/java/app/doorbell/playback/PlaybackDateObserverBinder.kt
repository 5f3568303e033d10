/*
 * Installs a handler on a String scope that stores each reported date in pendingText, overwriting
 * any earlier value. PlaybackInfoBinder reads the same field as a picture path.
 */
package app.doorbell.playback

import com.client.doorbell.playback.DoorbellPlaybackFragment
import livedata.LiveDataScope

class PlaybackDateObserverBinder(private val fragment: DoorbellPlaybackFragment) : (LiveDataScope<String>) -> Unit {
    override fun invoke(scope: LiveDataScope<String>) {
        scope.onChanged = { date: String ->
            fragment.playbackViewModel.pendingText = date
        }
    }
}
