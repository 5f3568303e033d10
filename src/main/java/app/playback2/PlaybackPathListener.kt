/*
 * Takes a video path and a capture path, and keeps only the video path as the model's userTag.
 */
package app.playback2

import com.module.basicfunction.BasePlaybackViewModel

class PlaybackPathListener(
    private val playbackModel: BasePlaybackViewModel
) : (String, String) -> Unit {
    override fun invoke(videoFilePath: String, capturePath: String) {
        playbackModel.userTag = videoFilePath
    }
}
