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
    // Success and error results are both posted so the caller sees the outcome.
    if (it is Resource.Success || it is Resource.Error) {
      resultData.value = Event(it)
    }
  }
}
