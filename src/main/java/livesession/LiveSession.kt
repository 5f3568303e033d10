package livesession

import app.playback4.PlayerRegistry
import app.playback4.PreviewPlayer

/** The doorbell live screen's name for the preview player of one channel. */
typealias LiveSession = PreviewPlayer

/** The doorbell live screen's view of [PlayerRegistry]: players cached by channel and device. */
object LiveSessionManager {
    fun find(channelNo: Int, did: String): PreviewPlayer? = PlayerRegistry.findPlayer(channelNo, did)

    /** The preview player the other screens (talk, capture) act on. */
    var current: PreviewPlayer?
        get() = PlayerRegistry.previewPlayer
        set(value) {
            PlayerRegistry.previewPlayer = value
        }
}
