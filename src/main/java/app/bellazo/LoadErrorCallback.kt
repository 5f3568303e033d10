/*
 * Handles a failed load. The Throwable ends the loading indicator, its message is rewrapped in an
 * IllegalStateException Error event for observers, and the message is logged.
 */
package app.bellazo

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.tencent.mars.xlog.Log

class LoadErrorCallback(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val errorLiveData: MutableLiveData<Event<Resource<String>>>
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        it as Throwable
        loadingLiveData.value = Event(false)
        errorLiveData.value = Event(Resource.Error(IllegalStateException(it.message)))
        Log.e("BellaZoRepository", "error: ${it.message}")
    }
}
