package app.cytenia

import com.module.core.bean.param.EmptyData
import app.bean.Event
import app.result2.Resource
import com.google.gson.Gson
import com.module.fenvatec.bean.AudioSettingsData

/**
 * Handles the result of the audio settings update, setting the toggle and save states.
 */
internal class AudioSettingsResultHandler(private val viewModel: AudioSettingsRepository) : Function1<Resource<*>, Unit> {
    override fun invoke(result: Resource<*>) {
        // The toggle is reset on every outcome, before success or error is handled.
        viewModel.toggleResult.value = Event(false)
        if (result is Resource.Success) {
            // Deep copy of the current settings through a JSON round trip
            viewModel.pendingSettings =
                Gson().fromJson(Gson().toJson(viewModel.currentSettings), AudioSettingsData::class.java)
            // True only when both settings are non-null and differ by equals.
            viewModel.loading.value =
                viewModel.pendingSettings != null && viewModel.currentSettings != null && viewModel.pendingSettings != viewModel.currentSettings
            viewModel.saveResult.value = Event(result as Resource<EmptyData>)
        } else if (result is Resource.Error) {
            // Re-wrapped so observers always receive an IllegalStateException with the original
            // message.
            viewModel.saveResult.value = Event(
                Resource.Error(
                    IllegalStateException(result.exception.message)
                )
            )
        }
    }
}
