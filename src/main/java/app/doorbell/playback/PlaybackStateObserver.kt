/*
 * Passes every muted flag, true or false, unchanged to updateSoundLandIcon.
 */
package app.doorbell.playback

import com.client.doorbell.playback.DoorbellPlaybackFragment

class PlaybackStateObserver(private val fragment: DoorbellPlaybackFragment) : (Boolean) -> Unit {
    override fun invoke(muted: Boolean) {
        fragment.playbackViewModel.updateSoundLandIcon(muted)
    }
}
