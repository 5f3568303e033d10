/*
 * Logs only the message of a channel-loading failure, not its stack trace.
 */
package channel.sort

import com.tencent.mars.xlog.Log

object ChannelsErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        Log.e("ChannelSortViewModel", "getChannels error: " + p1.message)
    }
}
