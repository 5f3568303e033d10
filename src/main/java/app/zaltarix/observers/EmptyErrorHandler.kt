/*
 * When a request fails, it clears the loading flag and posts the throwable's message as a
 * Resource.Error to errorData. Unlike DataLoadErrorHandler, it writes no log entry.
 */
package app.zaltarix.observers

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.module.core.bean.param.EmptyData

class EmptyErrorHandler(
    private val loadingData: MutableLiveData<Event<Boolean>>,
    private val errorData: MutableLiveData<Event<Resource<EmptyData>>>
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        p1 as Throwable
        loadingData.value = Event(false)
        errorData.value = Event(Resource.Error(IllegalStateException(p1.message)))
    }
}
