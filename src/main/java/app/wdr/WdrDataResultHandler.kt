/*
 * Routes a WdrData result into the repository: on success the data is published through
 * wdrDataEvent and cached in wdrData, otherwise the exception message goes to errorEvent.
 */
package app.wdr

import androidx.recyclerview.widget.LoadResults
import com.module.fenvatec.bean.WdrData
import app.bean.Event
import app.result2.Resource

class WdrDataResultHandler(private val repository: WdrRepository) : (Resource<WdrData>) -> Unit {
    override fun invoke(wdrData: Resource<WdrData>) {
        if (LoadResults.postThenIsSuccess(repository.loadingEvent, Event(false), wdrData, "it", wdrData)) {
            val success = wdrData as Resource.Success<WdrData>
            repository.wdrDataEvent.value = Event(success.data)
            repository.wdrData = success.data
        } else {
            val error = wdrData as Resource.Error
            // A null message becomes an empty string, so the event always carries text.
            repository.errorEvent.value = Event(error.exception.message ?: "")
        }
    }

}
