/*
 * Holds the LiveData events the notification screen observes and sends the save request to the
 * device. Loading events come from the fragment and the repository writing to loadEvent,
 * errorEvent and dataEvent. saveSettings posts loading and save results itself. Both request
 * disposables live on the repository, and onCleared disposes any still running.
 */
package com.module.fenvatec.alarm.messagenotification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.bean.MessageNotificationChannelData
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.bean.Event
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.json.JsonUtils
import app.connection.DataApiManager
import repository.MessageNotificationRepository
import app.messagenotification.callbacks.MessageNotificationType
import app.result2.Resource

class MessageNotificationViewModel(
    val repository: MessageNotificationRepository
) : ViewModel() {

    val tag = MessageNotificationViewModel::class.java.simpleName

    /**
     * Each public name below is the same MutableLiveData object as its event, so a value posted to
     * one is seen by observers of the other.
     */
    private val channelsEvent = MutableLiveData<Event<List<MultiItemEntity>>>()
    val channels = channelsEvent
    val loadEvent = MutableLiveData<Event<Boolean>>()
    val loading = loadEvent
    val errorEvent = MutableLiveData<Event<Resource<String>>>()
    val error = errorEvent
    val dataEvent = MutableLiveData<Event<Resource<MessageNotificationChannelData.MessageNotificationData>>>()
    val data = dataEvent
    private val saveEvent = MutableLiveData<Event<Resource<EmptyData>>>()
    val save = saveEvent

    /**
     * Backing field for detectionTypeCopy; null until a copy is set.
     */
    private var syncState: MessageNotificationType? = null
    private val items = ArrayList<MultiItemEntity>()
    /**
     * One instance returned by both detectionTypeBean and notificationTypes, so edits through
     * either getter are seen through the other.
     */
    private val defaultType = MessageNotificationType()

    /** Names the R8-split handlers use: the shown rows, the shared repository, the type selection. */
    val listItems: ArrayList<MultiItemEntity> get() = items
    val channelViewModel: MessageNotificationRepository get() = repository
    val resultData get() = channelsEvent
    val detectionTypeBean: MessageNotificationType get() = defaultType
    val notificationTypes: MessageNotificationType? get() = defaultType
    /** The selection as loaded, kept to tell later edits apart. */
    var detectionTypeCopy: MessageNotificationType?
        get() = syncState
        set(value) { syncState = value }


    /**
     * Stops either pending request so no result is posted to LiveData after the view model is
     * gone.
     */
    override fun onCleared() {
        super.onCleared()
        repository.run {
            requestHandle?.apply {
                if (!isDisposed) {
                    dispose()
                }
            }
            secondaryRequestHandle?.apply {
                if (!isDisposed) {
                    dispose()
                }
            }
        }
    }

    /**
     * Sends only when current and saved data both exist and differ. Otherwise nothing is posted,
     * no loading starts and Save has no effect.
     */
    fun saveSettings() {
        val current = repository.data
        val saved = repository.savedChannelData
        val changed = if (current != null && saved != null) {
            current != saved
        } else {
            false
        }
        if (changed) {
            val save = saveEvent
            val load = loadEvent
            if (repository.savedChannelData == null) {
                save.value =
                    Event(Resource.Error(IllegalStateException("message notification data is null")))
            } else {
                load.value = Event(true)

                val deviceId = repository.deviceId
                // The body is repository.channelData, which must be non-null here or the !! throws
                // before any request is made.
                val request = createDeviceParamRequest(
                    "/API/AlarmManagement/MessageNotification/Set",
                    DeviceParamRequestBody(data = repository.channelData!!)
                )
                // Runs the call on the IO scheduler and delivers on the main thread, where setting
                // LiveData.value is allowed. The response is parsed as EmptyData and wrapped as
                // success.
                val observable =
                    DataApiManager.apiManager.deviceService.setDeviceParam(deviceId, JsonUtils.toJson(request))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { JsonUtils.fromJson(it, EmptyData::class.java) }
                        .map<Resource<EmptyData>> { Resource.Success(it) }
                // Both outcomes clear loading before posting the save result; the fragment closes
                // the activity only on success.
                val disposable = observable.subscribe({
                    load.value = Event(false)
                    save.value = Event(it)
                }, {
                    load.value = Event(false)
                    save.value = Event(Resource.Error(Exception(it.message, it)))
                })
                // Stored separately from requestHandle, so a pending load and a pending save can
                // both be disposed in onCleared.
                repository.secondaryRequestHandle = disposable
            }
        }
    }

    /** The page's one action, Save, under the name case 19 of the IPC click handler uses (bound nowhere). */
    fun deleteNotification() = saveSettings()
}
