/*
 * Builds the string key for a stream from the app uuid, a stream type and a channel number.
 */
package app.json

object StreamKeyBuilder {
    /**
     * Types 1 to 4 map to live, playback, talk and download. For example, type 2 with uuid u and
     * channel 3 gives u_playback_3. Any other type throws.
     */
    fun buildStreamKey(type: Int, appUuid: String, channelNo: Int): String {
        return when (type) {
            1 -> "${appUuid}_live_$channelNo"
            2 -> "${appUuid}_playback_$channelNo"
            3 -> "${appUuid}_talk_$channelNo"
            4 -> "${appUuid}_download_$channelNo"
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
