package app.device.state2

import app.video.BitUtils

/**
 * Reads entity fields on every call, so later changes are picked up.
 */
class ArgsSupplier(private val localEntity: LiveChannelPlayEntity) : () -> Array<String> {
    override fun invoke(): Array<String> {
        return BitUtils.buildArgs(localEntity.channelId, localEntity.streamName, localEntity.mediaInfo, localEntity.channelNo, false)
    }
}
