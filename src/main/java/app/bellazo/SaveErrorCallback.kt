/*
 * Handles a failed save: it clears the loading flag and publishes an Error event wrapping the
 * Throwable's message; unlike the load error path, nothing is logged.
 */
package app.bellazo

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.module.core.bean.param.EmptyData

class SaveErrorCallback(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val errorLiveData: MutableLiveData<Event<Resource<EmptyData>>>
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        it as Throwable
        loadingLiveData.value = Event(false)
        errorLiveData.value = Event(Resource.Error(IllegalStateException(it.message)))
    }
}
