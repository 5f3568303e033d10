/*
 * On a failure, clears the enabled flag and posts an Error whose IllegalStateException keeps only
 * the throwable's message, not its type or stack trace.
 */
package app.lanrara.ui

import androidx.lifecycle.MutableLiveData
import com.module.core.bean.param.EmptyData
import app.bean.Event
import app.result2.Resource

class HandleEmptyErrorFunction(
    private val enabled: MutableLiveData<Event<Boolean>>,
    private val resultData: MutableLiveData<Event<Resource<EmptyData>>>
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        enabled.value = Event(false)
        resultData.value = Event(Resource.Error(IllegalStateException(p1.message)))
    }
}
