/*
 * Handles a ring data result: on success it stores the data in the repository and posts it to ring
 * observers, and otherwise it posts a fixed error. Loading is cleared last on every path, after
 * the ring or error event.
 */
package app.ralrinex

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.request.AppUtils
import app.result2.Resource
import com.google.gson.Gson
import com.module.fenvatec.bean.DeviceRingData

class DeviceRingDataHandler(
    private val repository: DeviceRingRepository,
    private val errorLiveData: MutableLiveData<Event<Resource<String>>>,
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val ringDataLiveData: MutableLiveData<Event<Resource<DeviceRingData>>>
) : Function1<Resource<DeviceRingData>, Unit> {

    override fun invoke(resource: Resource<DeviceRingData>) {
        if (AppUtils.hasValue(resource)) {
            // A resource that passes hasValue but is not Resource.Success would throw
            // ClassCastException at this cast.
            val data = (resource as Resource.Success<DeviceRingData>).data
            repository.ringData = data
            // A null payload still sets ringData to null, and no ring event is posted; only
            // loading is cleared.
            if (data != null) {
                // 深拷贝数据缓存
                repository.savedData = Gson().fromJson(Gson().toJson(data), DeviceRingData::class.java)
                ringDataLiveData.value = Event(Resource.Success(data))
            }
        } else {
            errorLiveData.value = Event(
                Resource.Error(
                    IllegalStateException("get LanraRa data error")
                )
            )
        }
        loadingLiveData.value = Event(false)
    }
}
