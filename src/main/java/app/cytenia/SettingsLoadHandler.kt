/*
 * Handles loaded audio settings. postThenIsSuccess receives the toggle result and a false event
 * along with the resource. On success, the data becomes currentSettings and settingsResult is
 * emitted; on failure, the error message is published.
 */
package app.cytenia

import app.bean.Event
import app.result2.Resource
import com.google.gson.Gson
import com.module.fenvatec.bean.AudioSettingsData

internal class SettingsLoadHandler(
    private val viewModel: AudioSettingsRepository,
) : Function1<Resource<*>, Unit> {
    override fun invoke(it: Resource<*>) {
        if (androidx.recyclerview.widget.LoadResults.postThenIsSuccess(viewModel.toggleResult, Event(false), it, "it", it)) {
            it as Resource.Success<AudioSettingsData>
            viewModel.currentSettings = it.data.apply {
                // The Gson round trip makes pendingSettings a separate object, so edits to it
                // leave currentSettings unchanged.
                viewModel.pendingSettings = Gson().fromJson<AudioSettingsData>(Gson().toJson(this), AudioSettingsData::class.java)
            }
            viewModel.settingsResult.value = Event(it.data)
        } else {
            viewModel.errorMessage.value = Event((it as Resource.Error).exception.message.orEmpty())
        }
    }
}
