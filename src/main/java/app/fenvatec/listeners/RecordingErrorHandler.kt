/*
 * Handles a failed channel recording request. It clears the loading flag, publishes the failure
 * message as an Error event and logs the error.
 */
package app.fenvatec.listeners

import androidx.camera.camera2.internal.ErrorTexts
import androidx.lifecycle.MutableLiveData
import com.tencent.mars.xlog.Log
import app.bean.Event
import logging.LogConfig
import app.result2.Resource

class RecordingErrorHandler(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val errorLiveData: MutableLiveData<Event<Resource<String>>>,
    private val holder: ChannelRecordingModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        loadingLiveData.value = Event(false)
        // Only the message is carried over; the original exception type and stack trace are not
        // part of the published Error.
        errorLiveData.value = Event(
            Resource.Error(IllegalStateException(throwable.message))
        )
        val message = ErrorTexts.withMessage(throwable, StringBuilder("error: "))
        val level = LogConfig.level
        // Logged at error level under the ChannelRecordingRepository tag, using the text built
        // from the throwable and the "error: " prefix.
        Log.e("ChannelRecordingRepository", message)
    }
}
