/*
 * Handles a completed empty-payload request by ending the loading indicator and forwarding the
 * result to observers.
 */
package app.misario

import androidx.lifecycle.MutableLiveData
import com.module.core.bean.param.EmptyData
import app.bean.Event
import app.result2.Resource

internal class EmptyResultHandler(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val resultLiveData: MutableLiveData<Event<Resource<EmptyData>>>,
) : Function1<Resource<EmptyData>, Unit> {
    override fun invoke(result: Resource<EmptyData>) {
        loadingLiveData.value = Event(false)
        // Non-success results are dropped here, so observers get no event for them.
        if (result is Resource.Success) {
            resultLiveData.value = Event(result)
        }
    }
}
