/*
 * Holds the LiveData events the region exiting fragment observes and sends the edited channel back
 * to the device. The fragment's loadData writes loadEvent, errorEvent and channelSelectEvent
 * directly, while saveChannel posts loadEvent and saveEvent itself. Every event is wrapped in
 * Event for one-time handling by the fragment's EventObserver. Channel and region state lives in
 * the repository, which both this class and the fragment change, and several members are aliases
 * returning the same underlying object.
 */
package com.module.fenvatec.event.jaltavel

import app.connection.DataApiManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.bean.RegionExitingData
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.bean.Event
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.json.JsonUtils
import app.jaltavel.RegionExitingDetectionType
import app.jaltavel.RegionExitingRepository
import quavolix.PreviewParams
import app.jaltavel.EmptyResultMapper
import app.jaltavel.ParseEmptyResponse
import app.result2.Resource

class RegionExitingViewModel constructor(val repository: RegionExitingRepository) :
    ViewModel() {
    private val channelsData = MutableLiveData<Event<List<MultiItemEntity>>>()
    val channels: LiveData<Event<List<MultiItemEntity>>> = channelsData
    /**
     * Returns the same MutableLiveData as channels, so values set through it reach channels
     * observers.
     */
    val itemListLiveData: MutableLiveData<Event<List<MultiItemEntity>>> get() = channelsData
    /** The channel's region exiting switch, posted when its data is shown. */
    val enableEvent = MutableLiveData<Event<Boolean>>()
    /** The preview the zone editor opens with, taken from the activity's view model. */
    var eventInfo: PreviewParams? = null
    /**
     * Returns the constructor's repository object itself.
     */
    val regionParams: RegionExitingRepository get() = repository
    val loadEvent = MutableLiveData<Event<Boolean>>()
    val loadState: LiveData<Event<Boolean>> = loadEvent
    val errorEvent = MutableLiveData<Event<Resource<String>>>()
    val error: LiveData<Event<Resource<String>>> = errorEvent
    val channelSelectEvent = MutableLiveData<Event<Resource<RegionExitingData.ChannelBean>>>()
    val channelSelect: LiveData<Event<Resource<RegionExitingData.ChannelBean>>> =
        channelSelectEvent
    private val saveEvent = MutableLiveData<Event<Resource<EmptyData>>>()
    val save: LiveData<Event<Resource<EmptyData>>> = saveEvent
    var cleanupCallback: RegionExitingDetectionType? = null
    val pendingItems = ArrayList<Any>()
    val selectedItems = ArrayList<Any>()
    private val savingState = MutableLiveData<Event<Boolean>>()
    val saving: LiveData<Event<Boolean>> = savingState
    val emptyCallback = RegionExitingDetectionType()

    fun save() = saveChannel()

    /**
     * Does nothing unless a channel is selected and differs from savedChannel, so an unchanged
     * selection posts no loading or save event.
     */
    fun saveChannel() {
        val repository = repository
        val current = repository.selectedChannel
        if (current != null && current != repository.savedChannel) {
            val channel = repository.selectedChannel
            if (channel != null) {
                repository.selectedChannel = channel
                // Writes the edited channel back into regionData under channelId, because the Set
                // request sends the whole region data; regionData must already be loaded here.
                repository.regionData!!.channelInfo.put(repository.channelId, channel)
                val save = saveEvent
                val load = loadEvent
                if (repository.selectedChannel == null) {
                    save.value = Event(Resource.Error(IllegalStateException("JaltaVel data is null")))
                } else {
                    // The loading event is raised before Loading is posted to save, so the
                    // fragment hides its content first.
                    load.value = Event(true)
                    save.value = Event(Resource.Loading)
                    // initializes the shared remote setting API
                    DataApiManager.apiManager
                    val did = repository.queryText
                    val data = repository.regionData!!
                    // The request body carries the whole regionData object, not just the edited
                    // channel.
                    val request = createDeviceParamRequest(
                        "/API/AlertDetection/JaltaVel/Set",
                        DeviceParamRequestBody(data = data)
                    )
                    // The request runs on the IO scheduler and results arrive on the main thread,
                    // where setting LiveData values is allowed.
                    DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .map(ParseEmptyResponse)
                        .map<Resource<EmptyData>> { EmptyResultMapper(it) as Resource<EmptyData> }
                        .subscribe({
                            // Loading ends before the result is posted; the fragment closes the
                            // activity on Success.
                            load.value = Event(false)
                            save.value = Event(it)
                        }, {
                            load.value = Event(false)
                            // Throwables that are not Exceptions are wrapped, so the Error always
                            // holds an Exception.
                            save.value = Event(Resource.Error(it as? Exception ?: Exception(it)))
                        })
                }
            }
        }
    }
}
