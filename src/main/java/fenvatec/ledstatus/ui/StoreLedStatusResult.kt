/*
 * Caches a loaded LED status. When AppUtils.hasValue accepts the result, it stores the data as
 * original, stores a separate Gson copy as edited, and then forwards the Success event.
 */
package fenvatec.ledstatus.ui

import androidx.lifecycle.MutableLiveData
import app.request.AppUtils
import com.google.gson.Gson
import com.module.fenvatec.bean.LedStatusData
import app.bean.Event
import app.result2.Resource

class StoreLedStatusResult(
    private val cache: LedStatusState,
    private val data: MutableLiveData<Event<Resource<LedStatusData>>>
) : (Resource<LedStatusData>) -> Unit {
    override fun invoke(it: Resource<LedStatusData>) {
        if (AppUtils.hasValue(it)) {
            val v = it as Resource.Success<LedStatusData>
            cache.apply {
                original = v.data
                // This step must come after original is set, because the copy is made from
                // original. Keeping the copy separate means changes to edited leave original as
                // loaded.
                edited = Gson().fromJson(
                    Gson().toJson(original),
                    LedStatusData::class.java)
            }

            data.value = Event(v)
        }
    }

}
