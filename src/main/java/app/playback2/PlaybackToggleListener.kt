/*
 * Writes each toggle value into the playback model's recordingState.
 */
package app.playback2

import com.module.basicfunction.BasePlaybackViewModel

class PlaybackToggleListener(
    private val playbackModel: BasePlaybackViewModel
) : (Boolean) -> Unit {
    override fun invoke(isToggled: Boolean) {
        playbackModel.recordingState.value = isToggled
    }
}
