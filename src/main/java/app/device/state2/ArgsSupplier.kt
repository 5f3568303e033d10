package app.device.state2

import app.common.AppUtils
import app.video.BitUtils

/**
 * Reads entity fields on every call, so later changes are picked up.
 */
class ArgsSupplier(private val localEntity: LiveChannelPlayEntity) : () -> Array<String> {
    override fun invoke(): Array<String> {
        return BitUtils.buildArgs(localEntity.channelId, localEntity.streamName, localEntity.mediaInfo, localEntity.channelNo, false)
    }
}

/** The record and cover paths for a channel, as app.common.AppUtils builds them. */
private fun BitUtils.buildArgs(userId: String, deviceId: String, deviceName: String, channelNo: Int, multiChannel: Boolean) =
    AppUtils.buildRecordPaths(userId, deviceId, deviceName, channelNo, multiChannel)
