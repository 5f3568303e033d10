/*
 * Stores a region entrance reply in RegionEntranceState and publishes the selected channel. On
 * Success it keeps pageData plus an initialData copy, looks up the channel for channelId, and
 * keeps it plus an initialChannel copy. Any other Resource posts a generic Error to errorLiveData.
 */
package app.vellenex

import app.bean.Event
import app.result2.Resource
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.module.fenvatec.bean.RegionEntranceData

class EntranceSuccessHandler(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val repository: RegionEntranceState,
    private val errorLiveData: MutableLiveData<Event<Resource<String>>>,
    private val channelLiveData: MutableLiveData<Event<Resource<RegionEntranceData.ChannelBean>>>,
) : (Resource<RegionEntranceData>) -> Unit {
    override fun invoke(it: Resource<RegionEntranceData>) {
        // Loading ends first, whichever branch follows.
        loadingLiveData.value = Event(false)
        if (it is Resource.Success) {
            repository.pageData = it.data
            // Deep copy through a JSON round trip
            repository.pageData?.let {
                repository.initialData = Gson().fromJson(
                    Gson().toJson(it), RegionEntranceData::class.java
                )
            }
            // When the lookup yields null, channel is set to null and channelLiveData gets no
            // update.
            val channel = it.data.channelInfo[repository.channelId]
            repository.channel = channel
            repository.channel?.let {
                repository.initialChannel = Gson().fromJson(
                    Gson().toJson(it), RegionEntranceData.ChannelBean::class.java
                )
                // The posted value is the live channel object, not the initialChannel copy.
                channelLiveData.value = Event(Resource.Success(it))
            }
        } else {
            errorLiveData.value = Event(
                Resource.Error(
                    IllegalStateException("get VelleNex data error")
                )
            )
        }
    }
}
