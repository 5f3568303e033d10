/*
 * Handles a save result that has an empty body. When AppUtils.hasValue accepts the result, it sets
 * the cache's edited copy to a fresh copy of the ledStatus given at construction and forwards the
 * Success event. Other results publish nothing from here.
 */
package fenvatec.ledstatus.ui

import androidx.lifecycle.MutableLiveData
import app.request.AppUtils
import com.google.gson.Gson
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.bean.LedStatusData
import app.bean.Event
import app.result2.Resource

class StoreEmptyResult(
    private val cache: LedStatusState,
    private val ledStatus: LedStatusData,
    private val result: MutableLiveData<Event<Resource<EmptyData>>>
) : (Resource<EmptyData>) -> Unit {
    override fun invoke(it: Resource<EmptyData>) {
        if (AppUtils.hasValue(it)) {
            val v = it as Resource.Success<EmptyData>
            cache.apply {
                // The Gson round trip keeps edited separate from ledStatus, so later changes to
                // one do not reach the other.
                edited = Gson().fromJson(
                    Gson().toJson(ledStatus),
                    LedStatusData::class.java)
            }

            result.value = Event(v)
        }
    }
}
