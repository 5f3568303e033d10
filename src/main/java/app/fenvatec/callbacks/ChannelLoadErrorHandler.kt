/*
 * Error callback for loading the channel data: it clears the loading flag, publishes the failure
 * on errorState and logs it under the DeterrenceRepository tag.
 */
package app.fenvatec.callbacks

import androidx.camera.camera2.internal.ErrorTexts
import androidx.lifecycle.MutableLiveData
import com.tencent.mars.xlog.Log
import app.bean.Event
import app.result2.Resource

class ChannelLoadErrorHandler(
    val loadingState: MutableLiveData<Event<Boolean>>,
    val errorState: MutableLiveData<Event<Resource<String>>>,
    val repository: DeterrenceRepository
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        loadingState.value = Event(false)
        // Only the message is carried over, so a throwable without one gives an exception with a
        // null message.
        errorState.value = Event(Resource.Error(IllegalStateException(it.message)))
        Log.e("DeterrenceRepository", ErrorTexts.withMessage(it, StringBuilder("error: ")))
    }

}
