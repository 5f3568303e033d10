/*
 * Handles a thrown error by clearing the repository's loading flag and publishing its message,
 * empty when null.
 */
package devicedebug.callbacks

import app.bean.Event

internal class RepositoryErrorHandler(
    private val repository: DeviceDebugRepository
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        repository.loading.value = Event(false)
        repository.errorMessage.value = Event(error.message ?: "")
    }
}
