package app.video

import app.common.AppUtils

/**
 * Helpers for the bit masks the cloud uses for rights and abilities (2 playback, 4 talk,
 * 8 message, 16 PTZ), and for the names of the snapshots and recordings the album lists.
 */
object BitUtils {
    /**
     * True when every bit of [flag] is set in [value].
     */
    @JvmStatic
    fun hasFlag(value: Int, flag: Int): Boolean {
        return value and flag == flag
    }

    /**
     * Snapshot file in the user's Images folder, named as the album parses it:
     * userId%^%deviceName%^%channelNo%^%timeStamp.jpg.
     */
    @JvmStatic
    fun buildCapturePath(userId: String, deviceId: String, deviceName: String, channelNo: Int, multiChannel: Boolean): String {
        return AppUtils.getImagesPath(userId) + albumName(userId, deviceId, deviceName, channelNo, multiChannel) + ".jpg"
    }

    /**
     * Recording file and its cover, as [video, cover], with the same album name in the Videos and
     * VideoCovers folders.
     */
    @JvmStatic
    fun buildRecordPaths(userId: String, deviceId: String, deviceName: String, channelNo: Int, multiChannel: Boolean): Array<String> {
        val name = albumName(userId, deviceId, deviceName, channelNo, multiChannel)
        return arrayOf(AppUtils.getVideosPath(userId) + name + ".mp4", AppUtils.getVideoCoversPath(userId) + name + ".jpg")
    }

    /**
     * A device without a name is listed under its id; a single-channel device always as channel 0.
     */
    private fun albumName(userId: String, deviceId: String, deviceName: String, channelNo: Int, multiChannel: Boolean): String {
        val name = deviceName.ifEmpty { deviceId }
        val channel = if (multiChannel) channelNo else 0
        return "$userId%^%$name%^%$channel%^%${System.currentTimeMillis()}"
    }
}
