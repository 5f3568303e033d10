/*
 * Finishes a save by clearing the loading flag. On success it refreshes originalData from
 * currentData through a Gson round trip, so that snapshot matches the values just saved, then
 * forwards the result.
 */
package app.nightvision

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.google.gson.Gson
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.bean.NightVisionData

class NightVisionSaveHandler(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val resultLiveData: MutableLiveData<Event<Resource<EmptyData>>>,
    private val repository: NightVisionRepository
) : (Resource<*>) -> Unit {

    override fun invoke(it: Resource<*>) {
        loadingLiveData.value = Event(false)

        // A non-success Resource only clears the loading flag; no result or error is posted.
        if (it is Resource.Success<*>) {
            repository.originalData = Gson().fromJson(Gson().toJson(repository.currentData), NightVisionData::class.java)
            resultLiveData.value = Event(it as Resource<EmptyData>)
        }
    }
}
