/*
 * Applies a fixed target stream type to a channel; when the type differs, the channel is changed
 * in place and saved through DeviceRepository.addChannel, with SetStreamTask logging completion
 * and SetStreamErrorHandler logging failure.
 */
package app.stream

import app.device.DeviceRepository
import app.device.db.Channel
import com.tencent.mars.xlog.Log

class SetStreamHandler(private val targetStream: String) : (Channel) -> Unit {

    override fun invoke(channel: Channel) {
        // Only store the channel again when its stream type really changes
        if (channel.streamType != targetStream) {
            // The Channel object is changed before the save starts, so it keeps the new type even
            // if the save fails.
            channel.streamType = targetStream
            DeviceRepository
                .addChannel(channel)
                .subscribe(SetStreamTask(channel, targetStream), SetStreamErrorHandler)
        } else {
            channel.run { Log.d("StreamUtil", "setStream no change db id: [$cloudId] chnId: $chnId  stream: $targetStream") }
        }
    }
}
