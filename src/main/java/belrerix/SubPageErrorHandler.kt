/*
 * On a failed request, clears the flag, publishes the error message (an empty string when it has
 * none) and logs the error under the SubPageRepository tag.
 */
package belrerix

import androidx.camera.camera2.internal.ErrorTexts
import com.tencent.mars.xlog.Log
import app.bean.Event

internal class SubPageErrorHandler(private val repository: SubPageViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        repository.flagLiveData.value = Event(false)
        repository.messageLiveData.value = Event(error.message ?: "")
        Log.e("SubPageRepository", ErrorTexts.withMessage(error, StringBuilder("error: ")))
    }
}
