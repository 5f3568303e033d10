/*
 * Posts any throwable to liveData as an Error event holding only its message in an
 * IllegalStateException, so the original type is lost.
 */
package app.fenvatec.delete

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource

internal class ErrorResultMapper(
    @JvmField val liveData: MutableLiveData<Event<Resource<String>>>
) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        liveData.value = Event(Resource.Error(IllegalStateException(p1.message)))
    }
}
