/*
 * On a thrown error, ends loading and posts an Error to dataLiveData. The IllegalStateException
 * carries only the original message, not the original exception.
 */
package app.vellenex

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.module.core.bean.param.EmptyData

class EmptyErrorHandler(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val dataLiveData: MutableLiveData<Event<Resource<EmptyData>>>,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        loadingLiveData.value = Event(false)
        dataLiveData.value = Event(Resource.Error(IllegalStateException(it.message)))
    }
}
