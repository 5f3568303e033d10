/*
 * Handles a failed intrusion-config request by stopping the loading indicator, posting the error
 * message to observers and logging it.
 */
package app.misario

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.tencent.mars.xlog.Log

internal class IntrusionErrorHandler(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val errorLiveData: MutableLiveData<Event<Resource<String>>>,
    private val repository: IntrusionRepository,
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        loadingLiveData.value = Event(false)
        // Only the message is kept, so a null message gives an exception with no detail.
        errorLiveData.value = Event(Resource.Error(IllegalStateException(error.message)))
        Log.e("MisaRioRepository", "error: ${error.message}")
    }
}
