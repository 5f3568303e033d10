/*
 * Applies a debug-data load result to the repository: it clears the loading flag, then on success
 * publishes the data and stores it as the editable current copy plus a separate baseline; on
 * failure it publishes the error message.
 */
package devicedebug.callbacks

import com.google.gson.Gson
import com.module.fenvatec.bean.DeviceDebugData
import app.bean.Event
import app.result2.Resource

internal class DebugDataResultHandler(
    private val repository: DeviceDebugRepository
) : (Resource<DeviceDebugData>) -> Unit {
    override fun invoke(it: Resource<DeviceDebugData>) {
        repository.loading.value = Event(false)
        if (it is Resource.Success) {
            repository.debugData.value = Event(it.data)
            val data = it.data
            repository.currentData = data
            // Deep copy kept to detect unsaved changes
            repository.originalData = Gson().fromJson(Gson().toJson(data), DeviceDebugData::class.java)
        } else {
            // Only Success or Error may be passed; any other Resource fails this cast.
            val error = it as Resource.Error
            // A null exception message is published as an empty string.
            repository.errorMessage.value = Event(error.exception.message ?: "")
        }
    }
}
