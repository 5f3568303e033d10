/*
 * Supplies the playback file list on demand. It reads start time, date filter, capture directory
 * and channel index from the view model at each call, so the result follows the model's current
 * values; the last argument is always false.
 */
package app.playback2

import app.video.BitUtils
import app.video.getPlaybackFiles
import com.module.basicfunction.BasePlaybackViewModel

class PlaybackFilesProvider(
    private val playbackModel: BasePlaybackViewModel
) : () -> Array<String> {
    override fun invoke(): Array<String> = BitUtils.getPlaybackFiles(
        playbackModel.startTime,
        playbackModel.dateFilter,
        playbackModel.captureDirectory,
        playbackModel.channelIndex,
        false
    )
}
