package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.google.gson.Gson
import com.module.fenvatec.bean.MessageNotificationChannelData
import com.module.fenvatec.bean.MessageNotificationChannelData.MessageNotificationData
import com.module.fenvatec.bean.MessageNotificationRangeData
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Message notification settings of one device, shared by the activity's screens: the loaded range
 * and channel data, the selected channel's data being edited (data) and its saved copy.
 */
class MessageNotificationRepository {
    var deviceId = ""
    var channelIds: List<String> = ArrayList()
    var channelId = "CH1"

    var rangeData: MessageNotificationRangeData? = null
    var channelData: MessageNotificationChannelData? = null
    var data: MessageNotificationData? = null
    var savedChannelData: MessageNotificationData? = null
    /** The name the save handler uses for data, the copy being edited. */
    var editedChannelData: MessageNotificationData?
        get() = data
        set(value) { data = value }

    var requestHandle: Disposable? = null
    var secondaryRequestHandle: Disposable? = null

    private val changed = MutableLiveData<Boolean>()
    val hasChanges: LiveData<Boolean> = changed

    /** Called after an edit of data: it differs from the saved copy only when both exist. */
    fun notifyChanged() {
        val current = data
        val saved = savedChannelData
        changed.value = current != null && saved != null && current != saved
    }

    fun updateHasChanges() = notifyChanged()

    /** Keeps a loaded range and passes the channel result on. */
    fun mergeLoadResult(
        range: Resource<MessageNotificationRangeData>,
        channel: Resource<MessageNotificationChannelData>,
        errorEvent: MutableLiveData<Event<Resource<String>>>
    ): Resource<MessageNotificationChannelData> {
        if (range is Resource.Success) {
            rangeData = range.data
        }
        return channel
    }

    /** Takes the selected channel out of the loaded data and keeps a copy of it as saved. */
    fun handleLoadResult(
        loaded: Resource<MessageNotificationChannelData>,
        loadEvent: MutableLiveData<Event<Boolean>>,
        errorEvent: MutableLiveData<Event<Resource<String>>>,
        event: MutableLiveData<Event<Resource<MessageNotificationData>>>
    ) {
        loadEvent.value = Event(false)
        val channel = (loaded as? Resource.Success)?.data?.channelInfo?.get(channelId)
        if (channel == null) {
            errorEvent.value = Event(Resource.Error(IllegalStateException("get message notification data error")))
            return
        }
        channelData = (loaded as Resource.Success).data
        data = channel
        savedChannelData = Gson().fromJson(Gson().toJson(channel), MessageNotificationData::class.java)
        event.value = Event(Resource.Success(channel))
    }
}
