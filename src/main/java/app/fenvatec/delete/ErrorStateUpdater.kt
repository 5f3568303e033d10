/*
 * Handles a failed request by clearing the loading flag, then publishing a Resource.Error event,
 * then logging the error under the repository's tag.
 */
package app.fenvatec.delete

import androidx.camera.camera2.internal.ErrorTexts
import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.tencent.mars.xlog.Log

class ErrorStateUpdater(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val resultLiveData: MutableLiveData<Event<Resource<String>>>,
    private val state: RemoteSettingRepository
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // Loading is cleared before the error is published, and setValue notifies observers
        // synchronously, so they see loading end first.
        loadingLiveData.value = Event(false)
        resultLiveData.value = Event(Resource.Error(IllegalStateException(e.message)))
        Log.e(state.tag, ErrorTexts.withMessage(e, StringBuilder("error: ")))
    }
}
