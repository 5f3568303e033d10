/*
 * Handles a thrown request error by ending loading, logging the throwable and posting an error
 * event whose IllegalStateException carries only the original message, not its cause.
 */
package app.motiondetection

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.tencent.mars.xlog.Log

internal class RequestErrorHandler(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val repository: MotionDetectionState,
    private val errorLiveData: MutableLiveData<Event<Resource<String>>>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        loadingLiveData.value = Event(false)
        Log.e("MotionDetectionRepository", "error = $error")
        errorLiveData.value =
            Event(Resource.Error(IllegalStateException(error.message)))
    }
}
