/*
 * Logs, as an error under the StreamUtil tag, a failure to get the channel while setting a stream.
 */
package app.stream

import com.tencent.mars.xlog.Log

internal object SetStreamChannelErrorHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Log.e("StreamUtil", "setStream get channel err: ${e.message}")
    }
}
