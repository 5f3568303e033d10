package listener

import com.module.basicfunction.BasePreviewViewModel

/**
 * Shows the frame rate and bitrate that the stream info reporter polls each second.
 */
class StreamInfoListener(private val viewModel: BasePreviewViewModel) : (String, String) -> Unit {
    override fun invoke(frameRate: String, bitrate: String) {
        viewModel.streamInfoText.value = "$frameRate fps $bitrate"
    }
}
