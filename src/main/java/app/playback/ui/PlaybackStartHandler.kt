/*
 * When told playback has started, asks the playback view model for a snapshot; false does nothing.
 */
package app.playback.ui

import com.module.nvr.playback.NvrPlaybackFragment

class PlaybackStartHandler(
    private val xlogConstants: NvrPlaybackFragment
) : (Boolean) -> Unit {
    override fun invoke(bPlaybackStarted: Boolean) {
            if (bPlaybackStarted) {
                xlogConstants.playbackViewModel.captureSnapshot()
            }
        }
}
