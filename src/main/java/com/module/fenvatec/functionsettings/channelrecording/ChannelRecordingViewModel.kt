/*
 * Backs the channel continuous-recording settings page. It turns ChannelRecordingData into list
 * nodes, writes switch and schedule edits into repository.data, and sends that data to the device
 * on save. Results reach the UI through Event-wrapped LiveData, and some public names share one
 * backing field. The load and save subscriptions are stored on the repository so that onCleared
 * can dispose them. buildItems needs repository.range to be set first, and most edit paths need
 * repository.data.
 */
package com.module.fenvatec.functionsettings.channelrecording

import android.os.Parcelable
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.fenvatec.delete.RemoteSettingConfig.channelTag
import app.fenvatec.listeners.ChannelRecordingModel
import app.fenvatec.listeners.EmptyDataParser
import app.fenvatec.listeners.EmptyErrorPublisher
import app.fenvatec.listeners.EmptyResultPublisher
import app.fenvatec.listeners.ResponseEmptyMapper
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.R
import com.module.fenvatec.bean.ChannelRecordingData
import com.module.fenvatec.bean.ScheduleResponse
import com.tencent.mars.xlog.Log
import app.bean.Event
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.json.JsonUtils
import app.connection.DataApiManager
import app.result2.Resource
import app.list.items.ItemBase
import app.list.items.NextItem
import app.list.items.ScheduleItem
import app.list.items.SwitchItem
import com.chad.library.adapter.base.entity.node.BaseNode
import util.ResourceUtils
import channel.ChannelUtils

/**
 * Edits write straight into repository.data; hasChanges() compares that with
 * repository.dataCopy to decide whether there is anything to save.
 */
class ChannelRecordingViewModel(val repository: ChannelRecordingModel) : ViewModel() {
    private val tag = "ChannelRecordingViewModel"

    /**
     * Holds the nodes the list shows, and buildItems rebuilds them.
     */
    private val mutableItems = MutableLiveData<Event<List<BaseNode>>>()
    val items: MutableLiveData<Event<List<BaseNode>>>
        get() = mutableItems

    /**
     * This is also exposed as loadEvent, so a value posted under either name reaches the observers
     * of both.
     */
    private val mutableToggleResult = MutableLiveData<Event<Boolean>>()
    val toggleResult: MutableLiveData<Event<Boolean>>
        get() = mutableToggleResult

    /**
     * This is also exposed as errorEvent.
     */
    private val mutableMessage = MutableLiveData<Event<Resource<String>>>()
    val message: MutableLiveData<Event<Resource<String>>>
        get() = mutableMessage

    /**
     * This is also exposed as queryEvent, while save results go to mutableSaveState instead.
     */
    private val mutableData = MutableLiveData<Event<Resource<ChannelRecordingData>>>()
    val data: MutableLiveData<Event<Resource<ChannelRecordingData>>>
        get() = mutableData

    private val mutableSaveState = MutableLiveData<Event<Resource<EmptyData>>>()
    val saveState: MutableLiveData<Event<Resource<EmptyData>>>
        get() = mutableSaveState

    /**
     * After every edit this is set to the result of hasChanges, so observers can tell whether
     * edits are still unsaved.
     */
    val mutableChanged = MutableLiveData<Boolean>()
    val changed: MutableLiveData<Boolean>
        get() = mutableChanged

    // The page's load posts the query result, the loading flag and errors to these.
    val queryEvent: MutableLiveData<Event<Resource<ChannelRecordingData>>>
        get() = mutableData
    val loadEvent: MutableLiveData<Event<Boolean>>
        get() = mutableToggleResult
    val errorEvent: MutableLiveData<Event<Resource<String>>>
        get() = mutableMessage

    /**
     * This list is reused: buildItems clears it at the start and refills it at the end.
     */
    private val itemList: MutableList<ItemBase<*>> = mutableListOf()

    /**
     * When hasChanges is false, save does nothing. Otherwise it posts Loading, then sends
     * repository.data to the device as JSON inside a device parameter request.
     */
    fun save() {
        if (hasChanges()) {
            if (repository.data == null) {
                mutableSaveState.value =
                    Event(Resource.Error(IllegalStateException("recording data is null")))
                return
            }
            mutableSaveState.value = Event(Resource.Loading)

            val request = createDeviceParamRequest(
                "/API/FunctionSetting/ChannelContinuousRecording/Set",
                DeviceParamRequestBody(data = repository.data!!)
            )
            // The request runs on the io scheduler, while mapping and publishing run on the main
            // thread. The two publishers post success or error to saveState, and the subscription
            // is kept on the repository for disposal.
            DataApiManager.apiManager.deviceService.setDeviceParam(repository.deviceId,
                JsonUtils.toJson(request)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(EmptyDataParser)
                .map(ResponseEmptyMapper)
                .subscribe(
                    EmptyResultPublisher(mutableSaveState),
                    EmptyErrorPublisher(mutableSaveState)
                )
                .also { repository.saveSubscription = it }
        }
    }

    /**
     * Writes the new value of one item into repository.data, then refreshes changed. Any item that
     * is neither the switch with id 1 nor a schedule item only refreshes changed.
     */
    fun onItemChanged(item: ItemBase<*>) {
        Log.e(tag, "item.id: ${item.id}")
        if (repository.data == null){
            Log.e(tag, "get data null")
            return
        }
        if (item.id == 1){
            item as SwitchItem
            // The value is written only when it differs, and a null switch value is stored as
            // false.
            if (repository.data!!.channelRecording[channelTag]!!.recordEnable != item.liveData.value){
                repository.data!!.channelRecording[channelTag]!!.recordEnable = item.liveData.value == true
            }
        }
        if (item is ScheduleItem){
            // schedule item ids are derived from their index in the schedule list
            getScheduleList2()?.get(item.id / 101)!!.enable = item.liveData.value == true
        }
        mutableChanged.value = hasChanges()
    }

    /** Takes the schedules returned by the schedule editor and rebuilds the list. */
    fun updateScheduleResult(schedules: List<Parcelable>) {
        // Without loaded data there is nothing to edit, so nothing is rebuilt or flagged.
        val data = repository.data ?: return
        // Entries that are not ScheduleResponse are dropped. If the channel has no entry, the list
        // is not set, but the items are still rebuilt.
        data.channelRecording[channelTag]?.scheduleList = schedules.filterIsInstance<ScheduleResponse>()
        buildItems(data)
        mutableChanged.value = hasChanges()
    }

    /**
     * Throws if the data or the channel entry is missing, and returns null if only the list is
     * missing.
     */
    fun getScheduleList2(): List<ScheduleResponse>?{
        return repository.data!!.channelRecording[channelTag]!!.scheduleList
    }

    /**
     * Relies on the equality of ChannelRecordingData, and reports no changes when either copy is
     * null.
     */
    fun hasChanges(): Boolean {
        if (repository.dataCopy != null && repository.data != null) {
            return repository.dataCopy != repository.data
        }
        return false
    }

    /**
     * Disposes pending load and save requests so that their callbacks stop posting to this
     * ViewModel's LiveData.
     */
    override fun onCleared() {
        super.onCleared()

        val loadSubscription = repository.loadSubscription
        if (loadSubscription != null && !loadSubscription.isDisposed) {
            loadSubscription.dispose()
        }
        val saveSubscription = repository.saveSubscription
        if (saveSubscription != null && !saveSubscription.isDisposed) {
            saveSubscription.dispose()
        }
    }

    /**
     * Produces one switch with id 1 for the channel's recordEnable, with a schedule entry as its
     * child. When repository.range is null, the posted list is empty.
     */
    fun buildItems(data: ChannelRecordingData) {

        itemList.clear()
        // Starts empty because itemList was just cleared.
        val mList = itemList.toMutableList()
        val range = repository.range
        if (range != null) {
            val channelInfo = range.channelInfo.items[channelTag]
            val channelRecordingData = data.channelRecording[channelTag]
            val title = ResourceUtils.getString(R.string.remote_setting_continuous_recoding, null)
            SwitchItem(
                1,
                title,
                100
            ).also { item ->
                val recordEnable = channelRecordingData?.recordEnable
                // If the channel has no entry, the switch value is null and the switch shows as
                // unchecked.
                item.liveData.value = recordEnable
                item.checked = recordEnable == true
                mList.add(item)

                item.children.apply {
                    ChannelUtils.createNextItem(
                        4,
                        ResourceUtils.getString(R.string.remote_setting_continuous_recording_schedule, null),
                        ResourceUtils.getString(R.string.remote_setting_continuous_recording_schedule_tips, null)).also { it1 ->
                            this.add(it1)
                        }
                }
            }
        }
        itemList.addAll(mList)
        // postValue delivers the value on the main thread, so buildItems may be called from any
        // thread.
        mutableItems.postValue(Event(itemList))
    }
}
