/*
 * Posts any failure as an error event, keeping only the throwable's message inside a new
 * IllegalStateException; the original exception type and stack are dropped.
 */
package quavolix

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import com.module.core.bean.param.EmptyData
import app.result2.Resource

class EmptyDataErrorObserver(private val liveData: MutableLiveData<Event<Resource<EmptyData>>>) :
    Function1<Throwable, kotlin.Unit> {
    override fun invoke(t: Throwable) {
        liveData.value = Event(Resource.Error(IllegalStateException(t.message)))
    }
}
