/*
 * Handles a thrown load error: it clears the enabled flag, posts an error event and logs the
 * message.
 */
package app.dranelix

import androidx.lifecycle.MutableLiveData
import com.tencent.mars.xlog.Log
import app.bean.Event
import app.result2.Resource

class DetectionLoadErrorHandler(
    private val enabledLiveData: MutableLiveData<Event<Boolean>>,
    private val errorLiveData: MutableLiveData<Event<Resource<String>>>,
    private val repository: PackageDetectionState
) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        enabledLiveData.value = Event(false)
        // Only the message is kept. A throwable without a message yields an exception whose
        // message is null.
        errorLiveData.value = Event(Resource.Error(IllegalStateException(it.message)))
        Log.e("PackageDetectionRepository", "error:" + it.message)
    }
}
