/*
 * Combines the range result with a second result. It stores range data in the shared state on
 * success, posts a fixed error otherwise, and always returns the second result unchanged.
 */
package app.messagenotification.callbacks

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.module.fenvatec.bean.MessageNotificationRangeData

class RangeDataUpdater(
  private val viewModel: MessageNotificationState,
  private val errorData: MutableLiveData<Event<Resource<String>>>,
) : Function2<Resource<MessageNotificationRangeData>, Resource<String>, Resource<String>> {
  override fun invoke(t1: Resource<MessageNotificationRangeData>, t2: Resource<String>): Resource<String> {
    if (t1 is Resource.Success) {
      viewModel.rangeData = t1.data
    } else {
      errorData.value = Event(Resource.Error(IllegalStateException("get message notification range data error")))
    }
    return t2
  }
}
