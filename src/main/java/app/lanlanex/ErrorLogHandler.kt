/*
 * On a stream error, clears the doorbell loading state and logs the throwable under "_tag" without
 * publishing any error event.
 */
package app.lanlanex

import app.bean.Event
import com.tencent.mars.xlog.Log

internal class ErrorLogHandler(private val doorbellViewModel: DoorbellAudioViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        doorbellViewModel.loadingEvent.value = Event(false)
        Log.e("_tag", "error: $throwable")
    }
}
