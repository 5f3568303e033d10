/*
 * When playback reports that it reached the end, asks the fragment to schedule hiding the
 * controls; false is ignored.
 */
package app.doorbell.playback

import com.client.doorbell.playback.DoorbellPlaybackFragment

class PlaybackEndObserver(private val fragment: DoorbellPlaybackFragment) : (Boolean) -> Unit {
    override fun invoke(reachedEnd: Boolean) {
        if (reachedEnd) {
            fragment.scheduleHideControls()
        }
    }
}
