/*
 * On any throwable, clears the repository's loading flag, publishes the message (empty when null)
 * as an error event, and logs the throwable.
 */
package app.timesettings

import com.tencent.mars.xlog.Log
import app.bean.Event

class RepositoryErrorHandler(
    private val repository: TimeSettingsRepository
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        repository.loadingLiveData.value = Event(false)
        repository.errorMessageLiveData.value = Event(throwable.message ?: "")
        Log.e(
            "TimeSettingsRepository",
            "error: " + throwable
        )
    }
}
