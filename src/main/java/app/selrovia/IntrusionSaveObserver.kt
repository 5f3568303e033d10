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
     * Always clears loading and writes every result to resultLiveData, so the caller sees an error.
     */
    override fun invoke(it: Resource<EmptyData>) {
        loadingLiveData.value = Event(false)
        resultLiveData.value = Event(it)
    }
}
