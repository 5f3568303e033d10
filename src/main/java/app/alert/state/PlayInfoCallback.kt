package app.alert.state

/**
 * Shows the frame rate and bitrate that the stream info reporter polls each second.
 */
class PlayInfoCallback(private val item: BasePlayViewModel) : (String, String) -> Unit {
    override fun invoke(frameRate: String, bitrate: String) {
        item.textLive.value = "$frameRate fps $bitrate"
    }
}
