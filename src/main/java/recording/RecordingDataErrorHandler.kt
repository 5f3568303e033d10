/*
 * Handles a failed recording-data load. It turns loading off, posts an Error event that carries
 * only the throwable's message, and logs the error through xlog under the RecordingRepository tag.
 */
package recording

import androidx.lifecycle.MutableLiveData
import com.tencent.mars.xlog.Log
import app.bean.Event
import app.result2.Resource

internal class RecordingDataErrorHandler(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val errorLiveData: MutableLiveData<Event<Resource<String>>>,
    private val viewModel: RecordingRepository
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        loadingLiveData.value = Event(false)
        errorLiveData.value = Event(Resource.Error(IllegalStateException(error.message)))
        Log.e("RecordingRepository", androidx.camera.camera2.internal.ErrorTexts.withMessage(error, StringBuilder("error: ")))
    }
}
