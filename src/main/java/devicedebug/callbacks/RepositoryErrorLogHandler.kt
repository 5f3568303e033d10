/*
 * Logs a thrown error's message under the DeviceDebugRepository tag and changes no repository
 * state.
 */
package devicedebug.callbacks

import com.tencent.mars.xlog.Log

internal class RepositoryErrorLogHandler(
    private val repository: DeviceDebugRepository
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Log.e("DeviceDebugRepository", "error: ${e.message}")
    }
}
