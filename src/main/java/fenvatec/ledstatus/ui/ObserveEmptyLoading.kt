/*
 * Publishes a Loading event to the empty-body result LiveData when the stream is subscribed; the
 * Disposable argument is ignored.
 */
package fenvatec.ledstatus.ui

import androidx.lifecycle.MutableLiveData
import com.module.core.bean.param.EmptyData
import io.reactivex.rxjava3.disposables.Disposable
import app.bean.Event
import app.result2.Resource

class ObserveEmptyLoading(
    private val data: MutableLiveData<Event<Resource<EmptyData>>>
) : (Disposable) -> Unit {
    override fun invoke(it: Disposable) {
        val resource = Resource.Loading
        // LiveData.setValue must be called on the main thread.
        data.value = Event(resource)
    }
}
