/*
 * Handles loaded region data. It always clears the loading flag first; on success it stores the
 * data and the channel picked by repository.channelId in the shared repository, with a deep copy
 * of each that acts as the saved baseline updateHasChanges compares against, and posts the
 * selected channel to channelLiveData. On failure it posts a fixed error message, and the failed
 * Resource's own cause is not passed on.
 */
package app.jaltavel

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import app.request.isSuccess
import com.google.gson.Gson
import com.module.fenvatec.bean.RegionExitingData

class RegionExitingDataHandler(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val repository: RegionExitingRepository,
    private val errorLiveData: MutableLiveData<Event<Resource<String?>>>,
    private val channelLiveData: MutableLiveData<Event<Resource<RegionExitingData.ChannelBean?>>>
) : (Resource<RegionExitingData?>) -> Unit {
    override fun invoke(p1: Resource<RegionExitingData?>) {
        loadingLiveData.value = Event(false)
        if (p1.isSuccess()) {
            repository.regionData = (p1 as Resource.Success).data
            if (repository.regionData != null) {
                // Keep a deep copy of the loaded data to detect later edits
                repository.savedRegionData = Gson().fromJson(
                    Gson().toJson(repository.regionData),
                    RegionExitingData::class.java)
            }
            // Missing channelInfo or a channelId with no entry leaves selectedChannel null, so no
            // savedChannel copy is made and no channel is posted.
            repository.selectedChannel = p1.data?.channelInfo?.get(repository.channelId)
            if (repository.selectedChannel != null){
                repository.savedChannel = Gson().fromJson(
                    Gson().toJson(repository.selectedChannel),
                    RegionExitingData.ChannelBean::class.java)
                val it = repository.selectedChannel
                channelLiveData.value = Event(Resource.Success(it))
            }
        } else {
            errorLiveData.value = Event(Resource.Error(IllegalStateException("get JaltaVel data error")))
        }
    }
}
