/*
 * Handles a failed request by clearing the loading state, sending the exception message (empty if
 * null) to errorEvent and logging it under the "WdrRepository" tag.
 */
package app.wdr

import androidx.camera.camera2.internal.ErrorTexts
import com.tencent.mars.xlog.Log
import app.bean.Event

class WdrErrorLogger(private val repository: WdrRepository) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        repository.loadingEvent.value = Event(false)
        repository.errorEvent.value = Event(e.message ?: "")
        Log.e("WdrRepository", ErrorTexts.withMessage(e, StringBuilder("error: ")))
    }
}
