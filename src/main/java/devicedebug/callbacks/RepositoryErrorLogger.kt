/*
 * Clears the loading flag, publishes the error message (empty when null) and logs it under the
 * DeviceDebugRepository tag.
 */
package devicedebug.callbacks

import com.tencent.mars.xlog.Log
import app.bean.Event

internal class RepositoryErrorLogger(
    private val repository: DeviceDebugRepository
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        repository.loading.value = Event(false)
        repository.errorMessage.value = Event(e.message ?: "")
        Log.e("DeviceDebugRepository", "error: ${e.message}")
    }
}
