/*
 * Reports a failure to resultLiveData as an Error event.
 */
package recording

import androidx.lifecycle.MutableLiveData
import com.module.core.bean.param.EmptyData
import app.bean.Event
import app.result2.Resource

internal class EmptyErrorHandler(
    private val resultLiveData: MutableLiveData<Event<Resource<EmptyData>>>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Only the message is kept, so the original exception type and stack trace are lost;
        // setValue must run on the main thread.
        resultLiveData.value = Event(Resource.Error(IllegalStateException(error.message)))
    }
}
