package helper

/** What a live page plays: one channel of a device, for an account. */
data class PlayInfo(val channel: String, val uuid: String, val did: String) {
    companion object {
        /** One entry per channel name in channels ("CH1", or "CH1,CH2" for several). */
        fun create(channels: String, uuid: String, did: String): List<PlayInfo> =
            channels.split(",").map { PlayInfo(it, uuid, did) }
    }
}
