/*
 * Wraps each EmptyData result in an Event, sets it on resultLiveData, then hands the result to
 * AppUtils.hasValue.
 */
package recording

import androidx.lifecycle.MutableLiveData
import com.module.core.bean.param.EmptyData
import app.request.AppUtils
import app.bean.Event
import app.result2.Resource

class EmptyResultObserver(
    private val resultLiveData: MutableLiveData<Event<Resource<EmptyData>>>
) : (Resource<EmptyData>) -> Unit {
    override fun invoke(result: Resource<EmptyData>) {
        // setValue must be called on the main thread.
        resultLiveData.value = Event(result)
        AppUtils.hasValue(result)
    }
}
