/*
 * Error callback for the switch-stream save that logs the message at debug level.
 */
package app.stream

import com.tencent.mars.xlog.Log

internal object SwitchStreamErrorHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Log.d("StreamUtil", "switchStream err: ${e.message}")
    }
}
