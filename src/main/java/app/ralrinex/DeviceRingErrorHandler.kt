/*
 * Turns a ring request failure into UI state: loading is hidden, then the error goes to observers
 * and the log.
 */
package app.ralrinex

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.tencent.mars.xlog.Log

class DeviceRingErrorHandler(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val errorLiveData: MutableLiveData<Event<Resource<String>>>,
    private val repository: DeviceRingRepository
) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        loadingLiveData.value = Event(false)
        // Only the message is kept, so the original exception type and stack trace are dropped.
        errorLiveData.value = Event(Resource.Error(IllegalStateException(throwable.message)))
        Log.e("RalriNexRepository", "error:${throwable.message}")
    }
}
