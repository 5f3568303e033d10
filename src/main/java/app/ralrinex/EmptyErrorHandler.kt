/*
 * On failure, hides loading and posts an error that keeps only the throwable's message to the
 * result observers.
 */
package app.ralrinex

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.module.core.bean.param.EmptyData

class EmptyErrorHandler(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val resultLiveData: MutableLiveData<Event<Resource<EmptyData>>>
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        loadingLiveData.value = Event(false)
        resultLiveData.value = Event(Resource.Error(IllegalStateException(throwable.message)))
    }
}
