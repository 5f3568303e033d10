/*
 * Forwards a non-null pause flag to updateRecordLandIcon; a null flag is dropped with no update.
 */
package app.doorbell.playback

import com.client.doorbell.playback.DoorbellPlaybackFragment

class PlaybackPauseObserver(private val fragment: DoorbellPlaybackFragment) : (Boolean?) -> Unit {
    override fun invoke(paused: Boolean?) {
        paused?.let {
            fragment.playbackViewModel.updateRecordLandIcon(it)
        }
    }
}
