/*
 * Failure callback for the channel request: it clears loading, then posts the throwable's message,
 * which may be null, wrapped in IllegalStateException.
 */
package app.messagenotification.callbacks

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource

class ChannelErrorHandler(
  private val loadingData: MutableLiveData<Event<Boolean>>,
  private val errorData: MutableLiveData<Event<Resource<String>>>,
) : Function1<Throwable, Unit> {
  override fun invoke(throwable: Throwable) {
    loadingData.value = Event(false)
    errorData.value = Event(Resource.Error(IllegalStateException(throwable.message)))
  }
}
