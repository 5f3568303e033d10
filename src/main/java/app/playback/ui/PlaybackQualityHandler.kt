/*
 * Ignores its Boolean argument and refreshes the record landscape icon from the current
 * recordingState, which !! requires to be non-null.
 */
package app.playback.ui

import com.module.nvr.playback.NvrPlaybackFragment

class PlaybackQualityHandler(
    private val xlogConstants: NvrPlaybackFragment
) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
            xlogConstants.playbackViewModel.updateRecordLandIcon(
                xlogConstants.playbackViewModel.recordingState.value!!
            )
        }
}
