/*
 * Turns any Throwable into an Event holding Resource.Error with a new IllegalStateException that
 * keeps only the original message.
 */
package app.dranelix

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.module.core.bean.param.EmptyData

class ErrorResultSetter(
    private val liveData: MutableLiveData<Event<Resource<EmptyData>>>
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        liveData.value = Event(Resource.Error(IllegalStateException(throwable.message)))
    }
}
