/*
 * Works like the set handler, but reads the target stream type from a shared Ref.ObjectRef when
 * invoke runs, so any value written into that holder after construction is the one compared,
 * stored and saved.
 */
package app.stream

import app.device.DeviceRepository
import app.device.db.Channel
import com.tencent.mars.xlog.Log
import kotlin.jvm.internal.Ref

class SwitchStreamHandler(private val streamType: Ref.ObjectRef<String>) : (Channel) -> Unit {

    override fun invoke(channel: Channel) {
        // Only store the channel again when its stream type really changes
        if (channel.streamType != streamType.element) {
            // The same holder is passed on to SwitchStreamTask rather than a copied string.
            channel.streamType = streamType.element
            DeviceRepository
                .addChannel(channel)
                .subscribe(SwitchStreamTask(channel, streamType), SwitchStreamErrorHandler)
        } else {
            Log.d("StreamUtil", "switchStream no change db id: [${channel.cloudId}] chnId: ${channel.chnId}  stream: ${streamType.element}")
        }
    }
}
