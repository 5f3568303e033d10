/*
 * Turns a failed request into an error event on the LiveData.
 */
package motiondetection.activityzone

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.module.core.bean.param.EmptyData

/**
 * 请求失败时发送返回错误的事件。
 */
class ErrorPoster(
    private val liveData: MutableLiveData<Event<Resource<EmptyData>>>
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        // Assigning value must happen on the main thread. Only the throwable's message is kept,
        // and it may be null, wrapped in an IllegalStateException.
        liveData.value = Event(with(error) {
            Resource.Error(IllegalStateException(message))
        })
    }
}
