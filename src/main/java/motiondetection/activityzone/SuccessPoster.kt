/*
 * Posts the resource as an event to the LiveData only when it holds a value. Any other resource is
 * dropped without notice.
 */
package motiondetection.activityzone

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.request.AppUtils
import app.result2.Resource
import com.module.core.bean.param.EmptyData

/**
 * 请求成功时发射数据的事件。
 */
class SuccessPoster(
    private val liveData: MutableLiveData<Event<Resource<EmptyData>>>
) : Function1<Resource<EmptyData>, Unit> {
    override fun invoke(resource: Resource<EmptyData>) {
        if (resource.run { AppUtils.hasValue(this) }) {
            // Assigning value must happen on the main thread.
            liveData.value = Event(resource)
        }
    }
}
