/*
 * On any throwable, stops loading and publishes an error result that wraps only the throwable's
 * message in an IllegalStateException.
 */
package app.timesettings

import app.bean.Event
import app.result2.Resource

class FailureHandler(private val repository: TimeSettingsRepository) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        repository.loadingLiveData.value = Event(false)
        repository.emptyResultLiveData.value = Event(Resource.Error(IllegalStateException(throwable.message)))
    }
}
