/*
 * Handles the privacy-zone fetch result. When the result is accepted, it stores the whole zone
 * data and the channel chosen by the repository's channelKey on the repository, keeps a Gson
 * round-trip copy of that channel, and then posts the channel. Otherwise it posts an error event.
 */
package quavolix

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import com.google.gson.Gson
import com.module.fenvatec.bean.PrivacyZoneData
import app.request.AppUtils
import app.result2.Resource

class ChannelDataObserver(
    private val channelLiveData: MutableLiveData<Event<Resource<PrivacyZoneData.ChannelBean>>>,
    private val errorLiveData: MutableLiveData<Event<Resource<String>>>,
    private val viewModel: PrivacyZoneRepository
) : Function1<Resource<*>, kotlin.Unit> {
    override fun invoke(result: Resource<*>) {
        if (AppUtils.hasValue(result)) {
            val zoneData = (result as Resource.Success<PrivacyZoneData>).data
            viewModel.zoneData = zoneData
            viewModel.channelBean = zoneData.channelInfo.get(viewModel.channelKey)
            // A channelKey that is absent from channelInfo leaves channelBean null; the early
            // return posts the error and skips both the copy and the channel post.
            if (viewModel.channelBean == null) {
                errorLiveData.value = Event(Resource.Error(IllegalStateException("get privacy zone data error")))
                return
            }
            // Keep an independent copy of the original channel settings
            viewModel.copiedChannelBean = Gson().fromJson(
                Gson().toJson(viewModel.channelBean), PrivacyZoneData.ChannelBean::class.java
            )
            channelLiveData.value = Event(Resource.Success(viewModel.channelBean!!))
        } else {
            errorLiveData.value = Event(Resource.Error(IllegalStateException("get privacy zone data error")))
        }
    }
}
