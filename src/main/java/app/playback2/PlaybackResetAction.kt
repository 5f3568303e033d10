/*
 * Resets the playback model's playTime to 0 each time it is invoked.
 */
package app.playback2

import com.module.basicfunction.BasePlaybackViewModel

class PlaybackResetAction(
    private val playbackModel: BasePlaybackViewModel
) : () -> Unit {
    override fun invoke() {
        playbackModel.playTime.value = 0L
    }
}
