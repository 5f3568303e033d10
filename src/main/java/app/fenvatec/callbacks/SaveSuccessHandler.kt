/*
 * Handles a save response. When LoadResults.postThenIsSuccess returns true, currentData becomes a
 * JSON deep copy of originalData and the response is republished on saveState.
 */
package app.fenvatec.callbacks

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LoadResults
import com.google.gson.Gson
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.bean.DeterrenceData
import app.bean.Event
import app.result2.Resource

class SaveSuccessHandler(
    val loadingState: MutableLiveData<Event<Boolean>>,
    val saveState: MutableLiveData<Event<Resource<EmptyData>>>,
    val repository: DeterrenceRepository
) : Function1<Resource<*>, Unit> {

    override fun invoke(it: Resource<*>) {
        // When the check fails, nothing is published to saveState here.
        if (LoadResults.postThenIsSuccess(loadingState, Event(false), it, "it", it)) {
            // Copying rather than assigning keeps later edits to currentData from reaching
            // originalData; a null originalData gives null.
            repository.currentData = Gson().fromJson(
                Gson().toJson(
                    repository.originalData
                ), DeterrenceData::class.java
            ) as DeterrenceData?
            saveState.value = Event(it as Resource<EmptyData>)
        }
    }
}
