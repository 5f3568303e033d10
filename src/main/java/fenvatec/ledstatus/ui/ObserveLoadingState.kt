/*
 * Publishes a Loading event to the LED status LiveData when the stream is subscribed; the
 * Disposable argument is ignored.
 */
package fenvatec.ledstatus.ui

import androidx.lifecycle.MutableLiveData
import com.module.fenvatec.bean.LedStatusData
import io.reactivex.rxjava3.disposables.Disposable
import app.bean.Event
import app.result2.Resource

class ObserveLoadingState(
    private val data: MutableLiveData<Event<Resource<LedStatusData>>>
) : (Disposable) -> Unit {
    override fun invoke(it: Disposable) {
        val resource = Resource.Loading
        // LiveData.setValue must be called on the main thread.
        data.value = Event(resource)
    }
}
