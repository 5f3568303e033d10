package app.messagenotification.callbacks

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.module.core.bean.param.EmptyData

class EmptyDataHandler(
  private val loadingData: MutableLiveData<Event<Boolean>>,
  private val resultData: MutableLiveData<Event<Resource<EmptyData>>>,
) : Function1<Resource<EmptyData>, Unit> {
  override fun invoke(it: Resource<EmptyData>) {
    loadingData.value = Event(false)
    // A non-success result only ends loading here; this handler posts no error for it.
    if (it is Resource.Success) {
      resultData.value = Event(it)
    }
  }
}
