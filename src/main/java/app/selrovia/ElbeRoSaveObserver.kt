package app.selrovia

import androidx.lifecycle.MutableLiveData
import com.module.core.bean.param.EmptyData
import app.bean.Event
import app.result2.Resource

class ElbeRoSaveObserver(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val resultLiveData: MutableLiveData<Event<Resource<EmptyData>>>,
) : (Resource<EmptyData>) -> Unit {

    /**
     * Loading is always cleared, but only Resource.Success reaches resultLiveData.
     */
    override fun invoke(it: Resource<EmptyData>) {
        loadingLiveData.value = Event(false)
        if (it is Resource.Success) {
            resultLiveData.value = Event(it)
        }
    }
}
