/*
 * Handles the result of the channel-data request. It always clears the loading flag first. On
 * success it stores the full response and the entry for the current channelId in the shared
 * MessageNotificationState, makes a separate edited copy and posts the entry. Any other result
 * posts a fixed error.
 */
package app.messagenotification.callbacks

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.module.fenvatec.bean.MessageNotificationChannelData
import com.google.gson.Gson

class ChannelDataHandler(
  private val loadingData: MutableLiveData<Event<Boolean>>,
  private val viewModel: MessageNotificationState,
  private val errorData: MutableLiveData<Event<Resource<String>>>,
  private val channelData: MutableLiveData<Event<Resource<MessageNotificationChannelData.MessageNotificationData>>>,
) : Function1<Resource<MessageNotificationChannelData>, Unit> {
  override fun invoke(it: Resource<MessageNotificationChannelData>) {
    loadingData.value = Event(false)
    if (it is Resource.Success) {
      viewModel.channelData = it.data
      val channelDataOfChannelId = it.data.channelInfo[viewModel.channelId]
      viewModel.savedChannelData = channelDataOfChannelId
      // If channelInfo has no entry for channelId, savedChannelData becomes null,
      // editedChannelData keeps its previous value and nothing is posted to channelData.
      if (channelDataOfChannelId != null) {
        // Copy through a JSON round trip so both fields hold separate instances
        viewModel.editedChannelData = Gson().fromJson(Gson().toJson(channelDataOfChannelId), MessageNotificationChannelData.MessageNotificationData::class.java) as MessageNotificationChannelData.MessageNotificationData
        channelData.value = Event(Resource.Success(channelDataOfChannelId))
      }
    } else {
      errorData.value = Event(Resource.Error(IllegalStateException("get message notification data error")))
    }
  }
}
