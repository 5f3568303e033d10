/*
 * Handles a loaded sound detection response. It clears the enabled flag, stores the device data
 * and the channel picked by the repository's channel key, and publishes that channel. If the
 * response has no value, it publishes an error instead.
 */
package app.lanrara.ui

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.module.fenvatec.bean.SoundDetectionData
import app.request.hasValue
import app.bean.Event
import app.result2.Resource

class UpdateDataFunction(
    private val enabledData: MutableLiveData<Event<Boolean>>,
    private val repository: SoundDetectionRepository,
    private val errorData: MutableLiveData<Event<Resource<String>>>,
    private val channelData: MutableLiveData<Event<Resource<SoundDetectionData.ChannelBean>>>
) : (Resource<*>) -> Unit {
    override fun invoke(p1: Resource<*>) {
        enabledData.value = Event(false)
        if (p1.hasValue()) {
            val data = (p1 as Resource.Success<*>).data as SoundDetectionData
            repository.deviceData = data
            // A key missing from channelInfo gives a null channel: deviceData is still stored, but
            // no saved copy is made and channelData is left untouched.
            val channel = data.channelInfo[repository.channelKey]
            repository.channel = channel
            channel?.let {
                // keep a deep copy of the loaded state to detect later changes
                repository.savedChannel = Gson().fromJson(
                    Gson().toJson(it),
                    SoundDetectionData.ChannelBean::class.java,
                )
                channelData.value = Event(Resource.Success(it))
            }
        } else {
            errorData.value = Event(Resource.Error(IllegalStateException("get LanraRa data error")))
        }
    }
}
