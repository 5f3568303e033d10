/*
 * Handles a loaded doorbell-settings Resource by first clearing loading. On success it publishes
 * the data and caches it as the settings that submit() later sends.
 */
package app.lanlanex

import app.bean.Event
import com.module.fenvatec.bean.DoorbellAudioSettingsData
import app.result2.Resource

internal class DoorbellDataUpdateHandler(private val doorbellViewModel: DoorbellAudioViewModel) :
    Function1<Resource<*>, Unit> {
    override fun invoke(it: Resource<*>) {
        doorbellViewModel.loadingEvent.value = Event(false)
        if (it is Resource.Success<*>) {
            doorbellViewModel.settingsEvent.value = Event(it.data)
            doorbellViewModel.settings = it.data as DoorbellAudioSettingsData?
        } else {
            // Every non-Success is assumed to be an Error; a Loading value here would throw
            // ClassCastException.
            val error = it as Resource.Error
            doorbellViewModel.errorEvent.value = Event(error.exception.message ?: "")
        }
    }
}
