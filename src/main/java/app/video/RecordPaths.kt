package app.video

import app.common.AppUtils

// The recording file names of the playback and download screens; kept out of BitUtils, which
// is built before AppUtils.

/** [video, cover] paths of a new playback recording or download (AppUtils.buildRecordPaths). */
fun BitUtils.buildNames(userId: String, deviceId: String, deviceName: String, channelNo: Int, multiChannel: Boolean): Array<String> =
    AppUtils.buildRecordPaths(userId, deviceId, deviceName, channelNo, multiChannel)

fun BitUtils.getPlaybackFiles(userId: String, deviceId: String, deviceName: String, channelNo: Int, multiChannel: Boolean): Array<String> =
    AppUtils.buildRecordPaths(userId, deviceId, deviceName, channelNo, multiChannel)

fun BitUtils.buildVideoParams(userId: String, deviceId: String, deviceName: String, channelNo: Int, multiChannel: Boolean): Array<String> =
    AppUtils.buildRecordPaths(userId, deviceId, deviceName, channelNo, multiChannel)
