package app.timesettings

import com.module.fenvatec.bean.TimeSettingsRangeData
import app.bean.Event
import app.result2.Resource

// Stores the range from the first result and passes the second one through.
class RangeResultHandler(
    private val repository: TimeSettingsRepository
) : (Resource<TimeSettingsRangeData>, Resource<*>) -> Resource<*> {
    override fun invoke(t1: Resource<TimeSettingsRangeData>, t2: Resource<*>): Resource<*> {
        if (t1 is Resource.Success) {
            repository.rangeData = t1.data
        } else {
            // Any non-Success result is treated as an Error, so another subtype would throw here.
            val error = t1 as Resource.Error
            repository.errorMessageLiveData.value = Event(error.exception.message ?: "")
        }
        // t2 is returned unchanged whether or not the range loaded.
        return t2
    }
}
