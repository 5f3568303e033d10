/*
 * Fires a one-shot Unit event only when AppUtils.hasValue accepts the resource.
 */
package app.fenvatec.delete

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.request.AppUtils
import app.result2.Resource

class SuccessNotifier(
    private val liveData: MutableLiveData<Event<Unit>>
) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        // If the check fails, the LiveData is left unchanged and observers are not notified.
        if (AppUtils.hasValue(resource)) {
            liveData.value = Event(Unit)
        }
    }
}
