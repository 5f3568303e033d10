/*
 * Handles a failed load: it casts the argument to a Throwable, clears the loading flag, posts the
 * error's message as a Resource.Error to errorData and logs it.
 */
package app.zaltarix.observers

import androidx.camera.camera2.internal.ErrorTexts
import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.tencent.mars.xlog.Log

class DataLoadErrorHandler(
    private val loadingData: MutableLiveData<Event<Boolean>>,
    private val errorData: MutableLiveData<Event<Resource<String>>>,
    private val repository: PedVehicleRepository,
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        // Any argument that is not a Throwable makes this cast throw a ClassCastException.
        val error = it as Throwable
        loadingData.value = Event(false) // reset loading state
        // Only the message is kept, so a throwable with no message gives an exception whose
        // message is null.
        errorData.value = Event(Resource.Error(IllegalStateException(error.message)))
        val message = ErrorTexts.withMessage(error, StringBuilder("error: "))
        Log.e("ZaltaRixRepository", message)
    }
}
