/*
 * Error callback for the set-stream save that logs the throwable's message at debug level.
 */
package app.stream

import com.tencent.mars.xlog.Log

internal object SetStreamErrorHandler : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        Log.d("StreamUtil", "setStream err: ${it.message}")
    }
}
