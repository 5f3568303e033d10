/*
 * Publishes a finished Resource as an EmptyData result on the given LiveData, wrapped in an Event,
 * then passes it to AppUtils.hasValue.
 */
package app.fenvatec.listeners

import androidx.lifecycle.MutableLiveData
import com.module.core.bean.param.EmptyData
import app.bean.Event
import app.result2.Resource
import app.request.AppUtils

class EmptyResultPublisher(
    private val resultLiveData: MutableLiveData<Event<Resource<EmptyData>>>
) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        // The unchecked cast is not checked at runtime, so any Resource is stored whatever its
        // payload type.
        resultLiveData.value = Event(result as Resource<EmptyData>)
        AppUtils.hasValue(result)
    }
}
