/*
 * Error callback for a save: it clears the loading flag and publishes a save error whose
 * IllegalStateException keeps only the throwable's message.
 */
package app.fenvatec.callbacks

import androidx.lifecycle.MutableLiveData
import com.module.core.bean.param.EmptyData
import app.bean.Event
import app.result2.Resource

class SaveErrorHandler(
    val loadingState: MutableLiveData<Event<Boolean>>,
    val saveState: MutableLiveData<Event<Resource<EmptyData>>>
) : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        loadingState.value = Event(false)
        saveState.value = Event(Resource.Error(IllegalStateException(it.message)))
    }
}
