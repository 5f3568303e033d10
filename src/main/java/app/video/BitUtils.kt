package app.video

/**
 * Helpers for the bit masks the cloud uses for rights and abilities (2 playback, 4 talk,
 * 8 message, 16 PTZ), and (BitUtilsCovers.kt) for the cover pictures of device rows.
 */
object BitUtils {
    /**
     * True when every bit of [flag] is set in [value].
     */
    @JvmStatic
    fun hasFlag(value: Int, flag: Int): Boolean {
        return value and flag == flag
    }
}
