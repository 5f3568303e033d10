/*
 * Turns a stream failure into a Resource.Error event on the supplied LiveData, so observers of the
 * empty-body request see the error.
 */
package fenvatec.ledstatus.ui

import androidx.lifecycle.MutableLiveData
import com.module.core.bean.param.EmptyData
import app.bean.Event
import app.result2.Resource

class EmptyErrorHandler(
    private val data: MutableLiveData<Event<Resource<EmptyData>>>
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Only the throwable's message is kept; its original type and stack trace are not carried
        // over.
        val resource =
            Resource.Error(IllegalStateException(it.message))
        data.value = Event(resource)
    }

}
