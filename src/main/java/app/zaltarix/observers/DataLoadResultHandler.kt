/*
 * Applies a loaded Resource to the shared PedVehicleRepository. On success it stores the device
 * data and a deep copy as the saved baseline. It then picks the channel for the repository's
 * channelKey, keeps a copy of that channel as originalChannel and posts the channel to
 * channelData. Any other result posts a fixed error to errorData.
 */
package app.zaltarix.observers

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LoadResults
import app.bean.Event
import app.result2.Resource
import com.google.gson.Gson
import com.module.fenvatec.bean.PedVehicleData

class DataLoadResultHandler(
    private val loadingData: MutableLiveData<Event<Boolean>>,
    private val repository: PedVehicleRepository,
    private val errorData: MutableLiveData<Event<Resource<String>>>,
    private val channelData: MutableLiveData<Event<Resource<PedVehicleData.ChannelBean>>>
) : Function1<Any?, Unit>{
    override fun invoke(it: Any?) {
        val data = it as Resource<*>
        if (LoadResults.postThenIsSuccess(loadingData, Event(false), data, "it", data)) {
            val success = data as Resource.Success<*>
            val deviceData = success.data as PedVehicleData?
            repository.deviceData = deviceData
            if (deviceData != null) {
                // Serializing and parsing back with Gson builds an independent copy, so later
                // edits to deviceData leave savedDeviceData unchanged.
                repository.savedDeviceData = Gson().fromJson(Gson().toJson(deviceData), PedVehicleData::class.java) as PedVehicleData?
            }
            repository.apply {
                val chd = deviceData?.channelInfo?.get(channelKey)
                // selectedChannel is set even when it is null, so a missing key clears the
                // selection, while originalChannel and channelData keep their old values.
                selectedChannel = chd
                if (chd != null) {
                    originalChannel = Gson().fromJson(Gson().toJson(chd), PedVehicleData.ChannelBean::class.java) as PedVehicleData.ChannelBean?
                    channelData.value = Event(Resource.Success(chd))
                }
            }
        }else {
            errorData.value = Event(Resource.Error(IllegalStateException("get Pedestrian Vehicle data error")))
        }
    }
}
