package app.vellenex

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.module.core.bean.param.EmptyData

class EmptySuccessHandler(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val dataLiveData: MutableLiveData<Event<Resource<EmptyData>>>,
) : (Resource<EmptyData>) -> Unit {
    override fun invoke(it: Resource<EmptyData>) {
        loadingLiveData.value = Event(false)
        // Every result, an Error included, is posted to dataLiveData, so its observers see the
        // outcome.
        dataLiveData.value = Event(it)
    }
}
