/*
 * Handles a thrown error by turning loading off and posting an Error resource that wraps the error
 * message in an IllegalStateException.
 */
package app.fenvatec.powermanage

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.module.core.bean.param.EmptyData

/**
 * 显示错误回调
 */
class ShowErrorCallback(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val errorLiveData: MutableLiveData<Event<Resource<EmptyData>>>) :
    (Throwable) -> Unit {
    override fun invoke(err: Throwable) {
        val loadingEvent = Event(false)
        loadingLiveData.value = loadingEvent
        // Only the message is kept, so the original exception type and stack trace are lost. Both
        // setValue calls must run on the main thread.
        val errorEvent: Event<Resource<EmptyData>> = Event(Resource.Error(IllegalStateException(err.message)))
        errorLiveData.value = errorEvent
    }
}
