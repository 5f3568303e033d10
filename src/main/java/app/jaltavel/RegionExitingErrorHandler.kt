/*
 * Error callback for the region-data request: it clears the loading flag, posts the throwable's
 * message as an error Resource wrapped in a new IllegalStateException, and logs that message.
 */
package app.jaltavel

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.tencent.mars.xlog.Log

class RegionExitingErrorHandler(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val errorLiveData: MutableLiveData<Event<Resource<String?>>>,
    private val repository: RegionExitingRepository
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        loadingLiveData.value = Event(false)
        errorLiveData.value = Event(Resource.Error(IllegalStateException(p1.message)))
        Log.e("JaltaVelRepository", "error: ${p1.message}")
    }
}
