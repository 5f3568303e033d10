/*
 * Handles a load failure: it sets the toggle result to false, publishes the message (empty if
 * absent) as an error event, and logs it with an "error: " prefix.
 */
package app.cytenia

import androidx.camera.camera2.internal.ErrorTexts
import app.bean.Event
import com.tencent.mars.xlog.Log

internal class LoadErrorLogger(
    private val viewModel: AudioSettingsRepository,
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        viewModel.toggleResult.value = Event(false)
        viewModel.errorMessage.value = Event(it.message.orEmpty())
        val errorInfo = ErrorTexts.withMessage(it, StringBuilder("error: "))
        Log.e("AudioSettingsRepository", errorInfo)
    }
}
