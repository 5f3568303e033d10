/*
 * On a doorbell save stream error, clears loading and publishes the throwable's message, or an
 * empty string when it has none.
 */
package app.lanlanex

import app.bean.Event

internal class SaveErrorHandler(private val doorbellViewModel: DoorbellAudioViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        doorbellViewModel.loadingEvent.value = Event(false)
        doorbellViewModel.errorEvent.value = Event(t.message ?: "")
    }
}
