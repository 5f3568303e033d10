/*
 * Handles a failed empty-payload request by ending the loading indicator and posting the error as
 * a one-shot event.
 */
package app.misario

import androidx.lifecycle.MutableLiveData
import com.module.core.bean.param.EmptyData
import app.bean.Event
import app.result2.Resource

internal class EmptyErrorHandler(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val errorLiveData: MutableLiveData<Event<Resource<EmptyData>>>,
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        loadingLiveData.value = Event(false)
        // Only the message survives, and the original exception type is dropped.
        errorLiveData.value = Event(Resource.Error(IllegalStateException(error.message)))
    }
}
