/*
 * Handles a failed save stream by clearing the loading flag and posting the throwable's message,
 * wrapped in a new IllegalStateException, as an error Resource.
 */
package app.fenvatec.listeners2

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import com.module.core.bean.param.EmptyData
import app.result2.Resource

class SaveErrorHandler(val loadingLiveData: MutableLiveData<Event<Boolean>>, val errorLiveData: MutableLiveData<Event<Resource<EmptyData>>>) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        loadingLiveData.value = Event(false)
        errorLiveData.value = Event(Resource.Error(IllegalStateException(it.message)))
    }
}
