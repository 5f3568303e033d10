/*
 * Result callback for a request that returns no payload: it always clears the loading flag, then
 * passes the Resource to the result LiveData only when it succeeds, so a failed Resource reaches
 * no observer here.
 */
package app.jaltavel

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import app.request.isSuccess
import com.module.core.bean.param.EmptyData

class EmptyDataHandler(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val resultLiveData: MutableLiveData<Event<Resource<EmptyData?>>>
) : (Resource<EmptyData?>) -> Unit {
    override fun invoke(p1: Resource<EmptyData?>) {
        loadingLiveData.value = Event(false)
        if (p1.isSuccess()) {
            resultLiveData.value = (Event(p1))
        }
    }
}
