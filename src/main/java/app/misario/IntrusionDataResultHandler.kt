/*
 * Applies a loaded intrusion configuration to the shared repository and the UI. On success it
 * stores the data and a JSON round-trip copy, then the channel chosen by selectedChannel and that
 * channel's copy, and posts the channel. Any other result posts a fixed error.
 * IntrusionRepository.refreshEnabled later compares channelBean against channelBeanCopy.
 */
package app.misario

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.google.gson.Gson
import com.module.fenvatec.bean.IntrusionData

internal class IntrusionDataResultHandler(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val repository: IntrusionRepository,
    private val errorLiveData: MutableLiveData<Event<Resource<String>>>,
    private val dataLiveData: MutableLiveData<Event<Resource<IntrusionData.ChannelBean>>>,
) : Function1<Resource<IntrusionData>, Unit> {
    override fun invoke(resource: Resource<IntrusionData>) {
        loadingLiveData.value = Event(false)
        if (resource is Resource.Success) {
            repository.intrusionData = resource.data
            // Keep an untouched deep copy to detect later edits.
            resource.data?.let {
                repository.intrusionDataCopy =
                    Gson().fromJson(Gson().toJson(it), IntrusionData::class.java)
            }
            // selectedChannel keys into channelInfo; with no data or no entry channelBean becomes
            // null and nothing is posted.
            val channelBean = (resource.data as IntrusionData?)?.channelInfo?.get(repository.selectedChannel)
            // Assigned even when null, which clears a channel kept from an earlier load, while
            // channelBeanCopy keeps its old value.
            repository.channelBean = channelBean
            channelBean?.let {
                repository.channelBeanCopy =
                    Gson().fromJson(Gson().toJson(it), IntrusionData.ChannelBean::class.java)
                dataLiveData.value = Event(Resource.Success(it))
            }
            return
        }

        // Any non-success result lands here, and its own error detail is not passed on.
        errorLiveData.value = Event(Resource.Error(IllegalStateException("get MisaRio data error")))
    }
}
