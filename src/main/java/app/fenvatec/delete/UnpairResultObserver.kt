/*
 * Fires a one-shot Unit Event on liveData only when AppUtils.hasValue accepts the resource.
 * Otherwise nothing is posted.
 */
package app.fenvatec.delete

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.request.AppUtils
import app.result2.Resource
import com.module.core.bean.param.EmptyData

class UnpairResultObserver(
    @JvmField val liveData: MutableLiveData<Event<Unit>>
) : Function1<Resource<EmptyData>, Unit> {
    override fun invoke(p1: Resource<EmptyData>) {
        if (AppUtils.hasValue(p1)) {
            liveData.value = Event(Unit)
        }
    }
}
