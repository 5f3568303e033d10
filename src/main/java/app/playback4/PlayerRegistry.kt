/*
 * Process-wide registry of preview players keyed by device id and channel, plus the current
 * preview player and a local player key.
 */
package app.playback4

object PlayerRegistry {

    //通道对应的视频流
    val players = mutableMapOf<PlayerKey, PreviewPlayer>()
    var previewPlayer: PreviewPlayer? = null

    var localPlayer: PlayerKey? = null

    fun findPlayer(channelNo: Int, did: String): PreviewPlayer? {
        // Takes the channel first, while PlayerKey takes the device id first.
        return players[PlayerKey(did, channelNo)]
    }


    data class PlayerKey(val devId: String, val channelNo: Int)
}
