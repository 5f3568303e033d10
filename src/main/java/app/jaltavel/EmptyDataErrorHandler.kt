/*
 * Error callback for a request that returns no payload: it clears the loading flag, then posts the
 * throwable's message as an error Resource wrapped in a new IllegalStateException.
 */
package app.jaltavel

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.module.core.bean.param.EmptyData

class EmptyDataErrorHandler(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val errorLiveData: MutableLiveData<Event<Resource<EmptyData?>>>
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        loadingLiveData.value = (Event(false))
        errorLiveData.value = (Event(Resource.Error(IllegalStateException(p1.message))))
    }
}
