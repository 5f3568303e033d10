/*
 * Publishes a failure as a one-shot Event of Resource.Error. Only the message survives, not the
 * original type or stack, and setting value needs the main thread.
 */
package app.fenvatec.delete

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource

class ErrorNotifier(
    private val liveData: MutableLiveData<Event<Resource<String>>>
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        liveData.value = Event(Resource.Error(IllegalStateException(e.message)))
    }
}
