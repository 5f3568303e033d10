/*
 * Ends the doorbell save's loading state and fires saveDoneEvent only for Resource.Success; any
 * other result only clears loading.
 */
package app.lanlanex

import app.bean.Event
import app.result2.Resource

internal class SaveDoneHandler(private val doorbellViewModel: DoorbellAudioViewModel) :
    Function1<Resource<*>, Unit> {
    override fun invoke(it: Resource<*>) {
        doorbellViewModel.loadingEvent.value = Event(false)
        if (it is Resource.Success<*>) {
            doorbellViewModel.saveDoneEvent.value = Event(Unit)
        }
    }
}
