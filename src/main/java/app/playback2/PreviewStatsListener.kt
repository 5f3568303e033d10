/*
 * Publishes the model's lastEventType, then the fps and the bitrate, as three lines in statsLive;
 * for example, fps 25 and bitrate 512 give "fps: 25" and "bps: 512" under the event type.
 */
package app.playback2

import com.module.basicfunction.BasePreviewViewModel

class PreviewStatsListener(
    private val previewModel: BasePreviewViewModel
) : (String, String) -> Unit {
    override fun invoke(fps: String, bitrate: String) {
        previewModel.statsLive.value = "${previewModel.lastEventType}\nfps: $fps\nbps: $bitrate"
    }
}
