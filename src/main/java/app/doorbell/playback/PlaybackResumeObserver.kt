/*
 * When resume is reported as true, asks the playback view model to capture a snapshot; false does
 * nothing.
 */
package app.doorbell.playback

import com.client.doorbell.playback.DoorbellPlaybackFragment

class PlaybackResumeObserver(private val fragment: DoorbellPlaybackFragment) : (Boolean) -> Unit {
    override fun invoke(resumed: Boolean) {
        if (resumed) {
            fragment.playbackViewModel.captureSnapshot()
        }
    }
}
