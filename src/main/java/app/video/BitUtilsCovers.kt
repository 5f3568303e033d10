package app.video

import app.common.AppUtils

/** File name (without extension) of the cover of one channel of a device. */
fun BitUtils.getCoverFileName(channelIndex: Int, deviceId: String): String = "${deviceId}_$channelIndex"

/** Where the cover of one channel of a device is kept. */
fun BitUtils.getCoverPath(channelIndex: Int, userId: String, deviceId: String): String =
    AppUtils.getDeviceCoversPath(userId) + getCoverFileName(channelIndex, deviceId) + ".jpg"

/** Cover files of a split doorbell picture: the whole picture, its top half and its bottom half. */
fun BitUtils.getSplitCoverPaths(channelIndex: Int, userId: String, deviceId: String): Array<String> {
    val name = getCoverFileName(channelIndex, deviceId) + ".jpg"
    return arrayOf(
        AppUtils.getDoorbellCoverPath(userId) + name,
        AppUtils.getDoorbellTopCoverPath(userId) + name,
        AppUtils.getDoorbellBottomCoverPath(userId) + name
    )
}
