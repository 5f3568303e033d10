/*
 * Handles the result of loading power-manage channel data and writes it into the shared
 * PowerModeState. The loading flag is always cleared first. On success the whole channel data is
 * stored, the entry for the owner's channelKey becomes currentData, and a separate edited copy is
 * kept for changes. The current data is then published. Any other result publishes an error
 * instead.
 */
package app.fenvatec.powermanage

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.module.fenvatec.bean.PowerManageChannelData
import com.google.gson.Gson

class ChannelDataObserver(
  private val loadingState: MutableLiveData<Event<Boolean>>,
  private val owner: PowerModeState,
  private val dataState: MutableLiveData<Event<Resource<PowerManageChannelData.PowerManageData>>>,
  private val errorState: MutableLiveData<Event<Resource<String>>>
) : (Resource<*>) -> Unit {

  override fun invoke(result: Resource<*>) {
    loadingState.value = Event(false)
    if (result is Resource.Success<*>) {
      val channelData = result.data as PowerManageChannelData
      owner.channelData = channelData
      val data = channelData.channelInfo[owner.channelKey] as PowerManageChannelData.PowerManageData
      owner.currentData = data
      // editedData is built from data through a Gson round trip, not assigned data itself.
      owner.editedData = Gson().fromJson(
        Gson().toJson(data),
        PowerManageChannelData.PowerManageData::class.java
      ) as PowerManageChannelData.PowerManageData
      val current = owner.currentData
      dataState.value =
          Event(Resource.Success<PowerManageChannelData.PowerManageData>(current!!))
    } else {
      // The incoming failure is not passed on. Observers only ever see this fixed message.
      val error = IllegalStateException("Get Power Manage data error!!!")
      errorState.value = Event(Resource.Error(error))
    }
  }
}
