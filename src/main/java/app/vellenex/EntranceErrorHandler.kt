/*
 * On a thrown error, ends loading and posts an Error to errorLiveData. The IllegalStateException
 * carries only the message, which is also logged.
 */
package app.vellenex

import app.bean.Event
import app.result2.Resource
import androidx.lifecycle.MutableLiveData
import com.tencent.mars.xlog.Log

class EntranceErrorHandler(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val errorLiveData: MutableLiveData<Event<Resource<String>>>,
    private val repository: RegionEntranceState,

    ) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        loadingLiveData.value = Event(false)
        errorLiveData.value =
            Event(Resource.Error(IllegalStateException(it.message)))
        Log.e("VelleNexRepository", "error: ${it.message}")
    }
}
