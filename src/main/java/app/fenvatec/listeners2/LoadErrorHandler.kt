/*
 * Handles a failed load stream: it clears the loading flag, posts the throwable's message as an
 * error Resource, and logs the error.
 */
package app.fenvatec.listeners2

import androidx.camera.camera2.internal.ErrorTexts
import androidx.lifecycle.MutableLiveData
import app.bean.Event
import com.tencent.mars.xlog.Log
import app.result2.Resource

class LoadErrorHandler(
    val loadingLiveData: MutableLiveData<Event<Boolean>>,
    val errorLiveData: MutableLiveData<Event<Resource<String>>>,
    val repository: MobileNotificationRepository
) :
    Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        loadingLiveData.value = Event(false)
        // The message, which may be null, goes into a new IllegalStateException, so the original
        // exception type is not passed on.
        errorLiveData.value = Event(Resource.Error(IllegalStateException(e.message)))
        Log.e("MobileNotificationRepository", ErrorTexts.withMessage(e, StringBuilder("error: ")))
    }
}
