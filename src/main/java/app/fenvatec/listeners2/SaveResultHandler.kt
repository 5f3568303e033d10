/*
 * Handles a save result: it forwards the result, clears the loading flag, and on success makes the
 * current repository data the new baseline and recomputes the dirty flag.
 */
package app.fenvatec.listeners2

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import com.google.gson.Gson
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.bean.MobileNotificationData
import app.result2.Resource

class SaveResultHandler(val resultLiveData: MutableLiveData<Event<Resource<EmptyData>>>, val loadingLiveData: MutableLiveData<Event<Boolean>>, val repository: MobileNotificationRepository) : Function1<Resource<*>, Unit> {
    override fun invoke(it: Resource<*>) {
        resultLiveData.value = Event(it as Resource<EmptyData>)
        loadingLiveData.value = Event(false)
        if (it is Resource.Success<*>) {
            val data = repository.data
            // The copy is a separate object, so later edits to data make the two differ again;
            // null data round-trips to a null copy, which makes the flag false.
            repository.savedCopy = Gson().fromJson(Gson().toJson(data), MobileNotificationData::class.java) as MobileNotificationData?
            repository.updateDirtyState()
        }
    }
}
