/*
 * Handles a load failure: sets flagLiveData to Event(false), posts the throwable's message as a
 * toast event, and logs the error under a fixed tag.
 */
package app.prompt

import androidx.camera.camera2.internal.ErrorTexts
import app.bean.Event
import com.tencent.mars.xlog.Log

class PromptVolumeErrorHandler(
    private val repository: PromptVolumeState
) : (Throwable) -> Unit {
    override fun invoke(th: Throwable) {
        repository.run {
            flagLiveData.value = Event(false)
            // A null message becomes an empty string, so the toast event is still sent.
            toastLiveData.value = Event(th.message ?: "")
            Log.e(
                TAG,
                ErrorTexts.withMessage(th, StringBuilder("error: "))
            )
        }
    }

    companion object {
        private const val TAG = "PromptVolumeRepository"
    }
}
