/*
 * Failure callback for requests with empty payloads. It stops loading, then posts an Error on the
 * EmptyData channel built from the throwable's message, which may be null.
 */
package app.messagenotification.callbacks

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.module.core.bean.param.EmptyData

class EmptyErrorHandler(
  private val loadingData: MutableLiveData<Event<Boolean>>,
  private val errorData: MutableLiveData<Event<Resource<EmptyData>>>,
) : Function1<Throwable, Unit> {
  override fun invoke(throwable: Throwable) {
    loadingData.value = Event(false)
    errorData.value = Event(Resource.Error(IllegalStateException(throwable.message)))
  }
}
