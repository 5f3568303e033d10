/*
 * Handles a load result: loading is cleared first, then Success stores the data as
 * originalSettings, a separate Gson round-trip copy as currentSettings, and publishes the data;
 * any other result is cast to Error and its message, empty when null, is published.
 */
package app.timesettings

import com.google.gson.Gson
import com.module.fenvatec.bean.TimeSettingsData
import app.bean.Event
import app.result2.Resource

class TimeSettingsResultHandler(
    private val repository: TimeSettingsRepository
) : (Resource<TimeSettingsData>) -> Unit {
    override fun invoke(result: Resource<TimeSettingsData>) {
        repository.loadingLiveData.value = Event(false)
        if (result is Resource.Success) {
            val data = result.data
            repository.originalSettings = data
            // Separate copy made by a JSON round trip.
            repository.currentSettings = Gson()
                .fromJson(Gson().toJson(data), TimeSettingsData::class.java)
            repository.settingsLiveData.value = Event(result.data)
        } else {
            val error = result as Resource.Error
            repository.errorMessageLiveData.value = Event(error.exception.message ?: "")
        }
    }
}
