/*
 * Handles the result of fetching channel recording data. On success it stores the data and an
 * independent copy in the shared ChannelRecordingModel and publishes the data; otherwise it
 * publishes a fixed error. In both cases it first sets the enabled flag to false.
 */
package app.fenvatec.listeners

import androidx.lifecycle.MutableLiveData
import com.module.fenvatec.bean.ChannelRecordingData
import app.bean.Event
import app.result2.Resource

class RecordingDataHandler(
    private val enabledLiveData: MutableLiveData<Event<Boolean>>,
    private val holder: ChannelRecordingModel,
    private val dataLiveData: MutableLiveData<Event<Resource<ChannelRecordingData>>>,
    private val errorLiveData: MutableLiveData<Event<Resource<String>>>
) : (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) {
        // Runs before the success check, so the flag goes false on both outcomes.
        enabledLiveData.value = Event(false)
        if (it is Resource.Success<*>) {
            val data = it.data as ChannelRecordingData
            holder.data = data
            // Deep copy through a JSON round trip
            val json = com.google.gson.Gson().toJson(data)
            // Because the copy is rebuilt from JSON, it is a separate object graph from
            // holder.data, so later edits to one leave the other as it was.
            val clone = com.google.gson.Gson().fromJson(json, ChannelRecordingData::class.java) as ChannelRecordingData
            holder.dataCopy = clone
            dataLiveData.value = Event(
                Resource.Success(holder.data!!)
            )
        } else {
            // The incoming error's details are not passed on; observers always get the same
            // message.
            errorLiveData.value = Event(
                Resource.Error(IllegalStateException("get recording data error"))
            )
        }
    }
}
