/*
 * RxJava Action that runs when the set-stream save completes, logging the channel's cloud id,
 * channel id and target stream.
 */
package app.stream

import app.device.db.Channel
import io.reactivex.rxjava3.functions.Action
import com.tencent.mars.xlog.Log

class SetStreamTask(private val channelInfo: Channel, private val targetStream: String) : Action {

    override fun run() {
        channelInfo.apply {
            Log.d("StreamUtil", "setStream to db id: [$cloudId] chnId: $chnId  stream: $targetStream")
        }
    }
}
