/*
 * Turns a stream failure into a Resource.Error event on the supplied LiveData, so observers of the
 * LED status load see the error.
 */
package fenvatec.ledstatus.ui

import androidx.lifecycle.MutableLiveData
import com.module.fenvatec.bean.LedStatusData
import app.bean.Event
import app.result2.Resource

class LedStatusErrorHandler(
    private val data: MutableLiveData<Event<Resource<LedStatusData>>>
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Only the throwable's message is kept; its original type and stack trace are not carried
        // over.
        val resource =
            Resource.Error(IllegalStateException(it.message))
        data.value = Event(resource)
    }

}
