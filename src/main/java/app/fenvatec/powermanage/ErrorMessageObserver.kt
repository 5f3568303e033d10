/*
 * Turns a thrown error into UI state. The loading flag is cleared first, then a Resource.Error is
 * posted that wraps a new IllegalStateException carrying only the original message.
 */
package app.fenvatec.powermanage

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource

class ErrorMessageObserver(
  private val loadingState: MutableLiveData<Event<Boolean>>,
  private val errorState: MutableLiveData<Event<Resource<String>>>
) : (Throwable) -> Unit {

  override fun invoke(error: Throwable) {
    loadingState.value = Event(false)
    errorState.value =
        Event(Resource.Error(IllegalStateException(error.message)))
  }
}
