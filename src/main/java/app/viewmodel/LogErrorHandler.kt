/*
 * Logs a failure's message under the RequestState tag without touching any LiveData.
 */
package app.viewmodel

import com.tencent.mars.xlog.Log

internal class LogErrorHandler(
    private val handler: RequestState
) : (Any) -> Unit {
    override operator fun invoke(input: Any) {
        val err = input as Throwable
        Log.e(handler.tag, "error: " + err.message)
    }
}
