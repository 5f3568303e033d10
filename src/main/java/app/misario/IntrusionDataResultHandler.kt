package app.misario

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.google.gson.Gson
import com.module.fenvatec.bean.MisaRioData

internal class IntrusionDataResultHandler(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val repository: MisaRioRepository,
    private val errorLiveData: MutableLiveData<Event<Resource<String>>>,
    private val dataLiveData: MutableLiveData<Event<Resource<MisaRioData.ChannelBean>>>,
) : Function1<Resource<MisaRioData>, Unit> {
    override fun invoke(resource: Resource<MisaRioData>) {
        // Loading is cleared first, on success and failure alike.
        loadingLiveData.value = Event(false)
        if (resource is Resource.Success) {
            repository.intrusionData = resource.data
            // Keep an untouched deep copy to detect later edits.
            resource.data?.let {
                repository.intrusionDataCopy =
                    Gson().fromJson(Gson().toJson(it), MisaRioData::class.java)
            }
            // selectedChannel keys into channelInfo; with no data or no entry channelBean becomes
            // null and nothing is posted.
            val channelBean = (resource.data as MisaRioData?)?.channelInfo?.get(repository.selectedChannel)
            repository.channelBean = channelBean
            channelBean?.let {
                // A separate copy stays the baseline for refreshEnabled while channelBean is
                // edited.
                repository.channelBeanCopy =
                    Gson().fromJson(Gson().toJson(it), MisaRioData.ChannelBean::class.java)
                dataLiveData.value = Event(Resource.Success(it))
            }
            return
        }

        // Response details are dropped; observers get only this fixed message.
        errorLiveData.value = Event(Resource.Error(IllegalStateException("get MisaRio data error")))
    }
}
