/*
 * Handles a thrown error: posts Event(false) to loadingLiveData, posts the message or an empty
 * string to errorLiveData, and logs text built from the throwable under the WaterMarkRepository
 * tag.
 */
package watermark.lambdas

import com.tencent.mars.xlog.Log
import app.bean.Event

class WaterMarkErrorLogger(
    private val repository: WaterMarkRepository
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        repository.loadingLiveData.value = Event(false)
        repository.errorLiveData.value = Event(it.message ?: "")
        val message = androidx.camera.camera2.internal.ErrorTexts.withMessage(it, StringBuilder("error: "))
        Log.e("WaterMarkRepository", message)
    }
}
