/*
 * After a save returns, clears the loading flag. On success it copies the repository's current
 * data into the saved snapshot and forwards the success event; failures publish nothing here.
 */
package app.bellazo

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.google.gson.Gson
import com.module.core.bean.param.EmptyData
import com.module.fenvatec.bean.AutomaticMaintenanceData

class SaveSuccessCallback(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val repository: AutomaticMaintenanceRepository,
    private val dataLiveData: MutableLiveData<Event<Resource<EmptyData>>>
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        it as Resource<EmptyData>
        loadingLiveData.value = Event(false)
        if (it is Resource.Success<*>) {
            // A null currentData serializes to the JSON null literal, so savedData becomes null as
            // well.
            repository.savedData = Gson().fromJson(
                Gson().toJson(repository.currentData), AutomaticMaintenanceData::class.java
            )
            dataLiveData.value = Event(it)
        }
    }
}
