/*
 * Forwards a result, unchanged and wrapped in an Event, to the LiveData only when
 * AppUtils.hasValue accepts it; rejected results post nothing from here.
 */
package quavolix

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import com.module.core.bean.param.EmptyData
import app.request.AppUtils
import app.result2.Resource

class EmptyDataSuccessObserver(private val liveData: MutableLiveData<Event<Resource<EmptyData>>>) :
    Function1<Resource<EmptyData>, kotlin.Unit> {
    override fun invoke(t: Resource<EmptyData>) {
        if (AppUtils.hasValue(t)) {
            liveData.value = Event(t)
        }
    }
}
