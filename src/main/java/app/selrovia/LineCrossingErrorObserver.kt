/*
 * Ends a failed line-crossing save by setting loading to false and posting an Error whose
 * IllegalStateException keeps just the original message, not its type or cause.
 */
package app.selrovia

import androidx.lifecycle.MutableLiveData
import com.module.core.bean.param.EmptyData
import app.bean.Event
import app.result2.Resource

class LineCrossingErrorObserver(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val resultLiveData: MutableLiveData<Event<Resource<EmptyData>>>,
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        loadingLiveData.value = Event(false)
        resultLiveData.value =
            Event(
                Resource.Error(
                    IllegalStateException(e.message)
                )
            )
    }
}
