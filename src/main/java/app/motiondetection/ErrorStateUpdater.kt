/*
 * Turns a failed request into UI state by clearing the loading flag, then posting an error event
 * that keeps only the throwable's message inside a new IllegalStateException.
 */
package app.motiondetection

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.module.core.bean.param.EmptyData

class ErrorStateUpdater(
    private val loadingState: MutableLiveData<Event<Boolean>>,
    private val errorState: MutableLiveData<Event<Resource<EmptyData>>>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        loadingState.value = Event(false)
        val errorResource = Resource.Error(IllegalStateException(error.message))
        errorState.setValue(Event(errorResource))
    }
}
