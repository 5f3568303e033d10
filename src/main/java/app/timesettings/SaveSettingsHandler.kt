/*
 * Handles a save result: it always clears loading, but only on Success does it reset
 * currentSettings to a Gson round-trip copy of originalSettings, recompute the dirty flag and
 * publish the result; other results publish nothing.
 */
package app.timesettings

import com.google.gson.Gson
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.bean.TimeSettingsData
import app.bean.Event
import app.result2.Resource

class SaveSettingsHandler(
    private val repository: TimeSettingsRepository
) : (Resource<EmptyData>) -> Unit {
    override fun invoke(result: Resource<EmptyData>) {
        repository.loadingLiveData.value = Event(false)
        if (result is Resource.Success<*>) {
            repository.currentSettings = Gson()
                .fromJson(
                    Gson().toJson(repository.originalSettings),
                    TimeSettingsData::class.java)
            repository.updateDirtyState()
            repository.emptyResultLiveData.value = Event(result)
        }
    }
}
