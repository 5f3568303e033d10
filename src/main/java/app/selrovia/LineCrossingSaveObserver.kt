package app.selrovia

import androidx.lifecycle.MutableLiveData
import com.module.core.bean.param.EmptyData
import app.bean.Event
import app.result2.Resource

class LineCrossingSaveObserver(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val resultLiveData: MutableLiveData<Event<Resource<EmptyData>>>,
) : (Resource<EmptyData>) -> Unit {

    /**
     * Loading is always cleared, and every result, an error too, reaches resultLiveData.
     */
    override fun invoke(it: Resource<EmptyData>) {
        loadingLiveData.value = Event(false)
        resultLiveData.value = Event(it)
    }
}
