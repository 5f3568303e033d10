/*
 * Turns a Throwable into an Error resource inside a one-off Event and sets it on the given
 * LiveData.
 */
package app.fenvatec.listeners

import androidx.lifecycle.MutableLiveData
import com.module.core.bean.param.EmptyData
import app.bean.Event
import app.result2.Resource

class EmptyErrorPublisher(
    private val resultLiveData: MutableLiveData<Event<Resource<EmptyData>>>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Only the message survives; the original exception type is replaced by
        // IllegalStateException.
        resultLiveData.value = Event(
            Resource.Error(IllegalStateException(error.message))
        )
    }
}
