package app.wdr

import androidx.camera.camera2.internal.e0_2
import com.tencent.mars.xlog.Log
import app.bean.Event

/**
 * Ends loading, reports the error and logs it.
 */
class WdrErrorLogger(private val repository: WdrRepository) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        repository.loadingEvent.value = Event(false)
        // A null message is reported as an empty string.
        repository.errorEvent.value = Event(e.message ?: "")
        Log.e("WdrRepository", e0_2.a(e, StringBuilder("error: ")))
    }
}
