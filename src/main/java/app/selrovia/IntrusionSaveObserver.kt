package app.selrovia

import androidx.lifecycle.MutableLiveData
import com.module.core.bean.param.EmptyData
import app.bean.Event
import app.result2.Resource

class IntrusionSaveObserver(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val resultLiveData: MutableLiveData<Event<Resource<EmptyData>>>,
) : (Resource<EmptyData>) -> Unit {

    /**
     * Always clears loading, but writes to resultLiveData only for Resource.Success.
     */
    override fun invoke(it: Resource<EmptyData>) {
        loadingLiveData.value = Event(false)
        if (it is Resource.Success) {
            resultLiveData.value = Event(it)
        }
    }
}
