/*
 * Handles a channel-load result. On success it stores the DeterrenceChannelData and takes the
 * selected channel's DeterrenceData as originalData. It then fills channels, channelNames and
 * schedules from the range data and that channel data, gives currentData a separate JSON copy, and
 * publishes originalData or an error. It needs repository.rangeData and selectedChannel set
 * beforehand.
 */
package app.fenvatec.callbacks

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LoadResults
import com.google.gson.Gson
import com.module.fenvatec.bean.DeterrenceChannelData
import com.module.fenvatec.bean.DeterrenceData
import app.bean.Event
import app.result2.Resource
import fenvatec.schedule.ui.TypesSchedule

class ChannelLoadHandler(
    val loadingState: MutableLiveData<Event<Boolean>>,
    val repository: DeterrenceRepository,
    val channelState: MutableLiveData<Event<Resource<DeterrenceData>>>,
    val errorState: MutableLiveData<Event<Resource<String>>>
) : Function1<Resource<*>, Unit> {

    override fun invoke(it: Resource<*>) {
        if (LoadResults.postThenIsSuccess(loadingState, Event(false), it, "it", it)) {
            val loaded = (it as Resource.Success<*>).data as DeterrenceChannelData
            repository.channelData = loaded
            // A selectedChannel key missing from channelInfo leaves originalData null, which ends
            // in the error branch below.
            repository.originalData =
            loaded.channelInfo[repository.selectedChannel] as DeterrenceData?
            val rangeData = repository.rangeData!!
            val data = repository.originalData
            val items = rangeData.channelInfo.items
            items.keys.toList()
            if (items.isNotEmpty()) {
                val channelData = items[repository.selectedChannel]
                // Only the first schedule and its first scheduleData entry are read. A null link
                // yields null, but an empty list at get(0) throws.
                val weekDay = channelData?.items?.deterrenceSchedule?.items?.get(0)?.scheduleData?.items?.get(0)?.weekday?.items
                val scheduleType = channelData?.items?.deterrenceSchedule?.items?.get(0)?.scheduleType?.items
                if (scheduleType != null) {
                    val channelList = ArrayList<String>()
                    var type: String?
                    if (data != null) {
                        // Channel types come from the loaded data, not from rangeData, which only
                        // decides whether this runs; null types are skipped.
                        for (it in data.deterrenceSchedule) {
                            type = it.scheduleType
                            if (type != null) {
                                channelList.add(type)
                            }
                        }
                    }
                    repository.channels = channelList
                }
                if (weekDay != null) {
                    repository.channelNames = weekDay
                }
                val scheduleList = data?.deterrenceScheduleList
                if (scheduleList != null) {
                    for (i in scheduleList.indices) {
                        val item = scheduleList[i]
                        if (!TextUtils.isEmpty(item.scheduleType) && item.scheduleList != null) {
                            repository.schedules.add(
                                TypesSchedule(item.scheduleType!!, item.scheduleList!!)
                            )
                        }
                    }
                }
            }
            // The JSON round trip gives currentData its own objects, so editing it leaves
            // originalData untouched; a null originalData yields null.
            repository.currentData = Gson().fromJson(
                Gson().toJson(repository.originalData), DeterrenceData::class.java
            ) as DeterrenceData?
            val original = repository.originalData
            if (original != null) {
                channelState.value = Event(Resource.Success(original))
            } else {
                errorState.value = Event(
                    Resource.Error(IllegalStateException("get deterrence data error"))
                )
            }
        } else {
            // A failed check publishes the same message as a missing channel, so observers cannot
            // tell the two apart.
            errorState.value = Event(
                Resource.Error(IllegalStateException("get deterrence data error"))
            )
        }
    }
}
