/*
 * Handles a stream failure for requests whose payload is EmptyData. It clears the loading flag
 * first, then posts an error Resource that wraps only the throwable's message in a new
 * IllegalStateException.
 */
package app.nightvision

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.module.core.bean.param.EmptyData

class EmptyDataErrorHandler(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val errorLiveData: MutableLiveData<Event<Resource<EmptyData>>>
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        loadingLiveData.value = Event(false)
        val exception = IllegalStateException(it.message)
        errorLiveData.value = Event(Resource.Error(exception))
    }
}
