/*
 * Handles a failed night-vision stream. It clears the loading flag, posts an error Resource
 * holding an IllegalStateException built from the throwable's message, and logs the throwable.
 */
package app.nightvision

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.tencent.mars.xlog.Log

class NightVisionErrorHandler(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val errorLiveData: MutableLiveData<Event<Resource<String>>>,
    private val repository: NightVisionRepository
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        loadingLiveData.value = Event(false)
        val exception = IllegalStateException(it.message)
        errorLiveData.value = Event(Resource.Error(exception))
        Log.e("NightVisionRepository", "error: $it")
    }
}
