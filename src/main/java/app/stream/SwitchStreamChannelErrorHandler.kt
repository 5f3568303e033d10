/*
 * Logs, as an error, a failure to get the channel while switching streams.
 */
package app.stream

import com.tencent.mars.xlog.Log

internal object SwitchStreamChannelErrorHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Log.e("StreamUtil", "switchStream get channel err: ${e.message}")
    }
}
