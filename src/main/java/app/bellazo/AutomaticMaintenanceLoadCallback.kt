/*
 * Handles a load result by clearing the loading flag. On success it stores the payload in the
 * repository as both the current data and a saved snapshot, then publishes it. Any other result
 * publishes a fixed error.
 */
package app.bellazo

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.google.gson.Gson
import com.module.fenvatec.bean.AutomaticMaintenanceData

class AutomaticMaintenanceLoadCallback(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val repository: AutomaticMaintenanceRepository,
    private val dataLiveData: MutableLiveData<Event<Resource<AutomaticMaintenanceData>>>,
    private val errorLiveData: MutableLiveData<Event<Resource<String>>>
) : (Any) -> Unit {

    override fun invoke(it: Any) {
        it as Resource<AutomaticMaintenanceData>
        loadingLiveData.value = Event(false)
        if (it is Resource.Success<*>) {
            // The saved snapshot is a separate object made by a Gson round-trip, so later edits to
            // currentData leave savedData unchanged for updateHasChanges to compare against.
            repository.currentData = it.data as AutomaticMaintenanceData?
            repository.savedData = Gson().fromJson(Gson().toJson(it.data), AutomaticMaintenanceData::class.java)
            dataLiveData.value = Event(Resource.Success(repository.currentData!!))
        } else {
            errorLiveData.value = Event(Resource.Error(IllegalStateException("get bellaZo data error")))
        }
    }
}
