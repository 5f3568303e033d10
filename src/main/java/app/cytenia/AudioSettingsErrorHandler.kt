package app.cytenia

import app.bean.Event
import app.result2.Resource

/**
 * Handles errors during audio settings update, resetting the toggle state and posting the error as the save result.
 */
internal class AudioSettingsErrorHandler(private val viewModel: AudioSettingsRepository) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // Same as the Error branch of AudioSettingsResultHandler: reset the toggle, then post the
        // message as IllegalStateException.
        viewModel.toggleResult.value = Event(false)
        viewModel.saveResult.value = Event(
            Resource.Error(
                IllegalStateException(e.message)
            )
        )
    }
}
