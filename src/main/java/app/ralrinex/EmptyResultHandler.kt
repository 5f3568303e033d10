/*
 * Forwards a finished request to observers unchanged, whether it is a success or an error.
 */
package app.ralrinex

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.module.core.bean.param.EmptyData

class EmptyResultHandler(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val resultLiveData: MutableLiveData<Event<Resource<EmptyData>>>
) : Function1<Resource<EmptyData>, Unit> {
    override fun invoke(resource: Resource<EmptyData>) {
        // Loading is cleared before the result event is posted.
        loadingLiveData.value = Event(false)
        resultLiveData.value = Event(resource)
    }
}
