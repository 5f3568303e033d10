package app.video

/**
 * Helpers for the bit masks the cloud uses for rights and abilities (2 playback, 4 talk,
 * 8 message, 16 PTZ), and for the names of device rows.
 */
object BitUtils {
    /**
     * True when every bit of [flag] is set in [value].
     */
    @JvmStatic
    fun hasFlag(value: Int, flag: Int): Boolean {
        return value and flag == flag
    }

    /** The title of channel channelIndex of the device called name: the name itself for channel 0. */
    @JvmStatic
    fun displayName(channelIndex: Int, userId: String, name: String): String =
        if (channelIndex == 0) name else "$name CH${channelIndex + 1}"

    /** The user, the device name and the channel label ("CH1" for channel 0) of a row. */
    @JvmStatic
    fun splitNames(channelIndex: Int, userId: String, name: String): Array<String> =
        arrayOf(userId, name, "CH${channelIndex + 1}")
}
