/*
 * Takes the mapped channel response, stores it in the repository and selects the entry for the
 * repository's current channel. On success it keeps three forms of the data: channelData,
 * currentData, and originalData as a separate Gson-copied snapshot. It then publishes currentData.
 * A missing channel entry or a non-success Resource posts an error instead.
 */
package app.nightvision

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.google.gson.Gson
import com.module.fenvatec.bean.NightVisionChannelData
import com.module.fenvatec.bean.NightVisionData

class NightVisionChannelHandler(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val repository: NightVisionRepository,
    private val channelLiveData: MutableLiveData<Event<Resource<NightVisionData>>>,
    private val errorLiveData: MutableLiveData<Event<Resource<String>>>,
) : (Resource<*>) -> Unit {

    override fun invoke(it: Resource<*>) {
        loadingLiveData.value = Event(false)

        if (it is Resource.Success<*>) {
            val channelData = it.data as NightVisionChannelData

            repository.channelData = channelData

            repository.currentData = channelData.channelInfo[repository.channel]
            // When channelInfo has no entry for the channel, currentData stays null, the error is
            // posted and originalData keeps its previous value.
            if (repository.currentData == null) {
                errorLiveData.value = Event(Resource.Error(IllegalStateException("get NightVision data error")))
                return
            }
            // deep copy through a Gson round trip
            repository.originalData =
                Gson().fromJson(Gson().toJson(repository.currentData), NightVisionData::class.java)

            channelLiveData.value = Event(Resource.Success(repository.currentData!!))
        } else {
            val exception = IllegalStateException("get NightVision data error")
            errorLiveData.value = Event(Resource.Error(exception))
        }
    }
}
