/*
 * Returns AppUtils.buildRecordPaths for the entity's channel id, stream name, media info and
 * channel number, passing false last.
 */
package nvr.live.callbacks

import app.device.state2.LiveChannelPlayEntity
import app.common.AppUtils

class PermissionArrayProvider(val entity: LiveChannelPlayEntity) : Function0<Array<String>> {
    override fun invoke(): Array<String> = AppUtils.buildRecordPaths(entity.channelId, entity.streamName, entity.mediaInfo, entity.channelNo, false)
}
