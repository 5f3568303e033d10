/*
 * Clears the loading flag for every result and forwards only successes to resultState. Failures
 * stop the loading indicator and post nothing.
 */
package app.motiondetection

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.module.core.bean.param.EmptyData

/**
 * 加载结果观察者
 */
class LoadingResultObserver(
  private val loadingState: MutableLiveData<Event<Boolean>>,
  private val resultState: MutableLiveData<Event<Resource<EmptyData>>>
) : (Resource<EmptyData>) -> Unit {

  override fun invoke(resource: Resource<EmptyData>) {
    loadingState.value = Event(false)
    if (resource is Resource.Success) {
      resultState.value = Event(resource)
    }
  }
}
