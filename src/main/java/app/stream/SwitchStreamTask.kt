/*
 * Completion Action for the switch-stream save that logs the channel ids and the stream type in
 * the shared holder.
 */
package app.stream

import app.device.db.Channel
import io.reactivex.rxjava3.functions.Action
import com.tencent.mars.xlog.Log
import kotlin.jvm.internal.Ref

class SwitchStreamTask(private val channelInfo: Channel, private val streamType: Ref.ObjectRef<String>) : Action {

    override fun run() {
        // If the holder changes between the save and its completion, the logged type can differ
        // from the one that was saved.
        channelInfo.apply {
            // The shared holder is read when the task runs
            Log.d("StreamUtil", "switchStream to db id: [$cloudId] chnId: $chnId  stream: ${this@SwitchStreamTask.streamType.element}")
        }
    }
}
