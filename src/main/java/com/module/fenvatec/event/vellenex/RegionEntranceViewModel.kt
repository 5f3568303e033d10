/*
 * Keeps the region entrance screen's state in the repository and in MutableLiveData event fields,
 * each exposed a second time under another name that refers to the same object. The fragment and
 * its handlers write to and observe these fields. Saving sends the repository's page data to the
 * device only when the channel differs from its initial value, and reports progress through
 * loadEvent and emptyEvent.
 */
package com.module.fenvatec.event.vellenex

import app.connection.DataApiManager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.module.core.bean.param.BaseDeviceParamRequest
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.bean.RegionEntranceData
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.bean.Event
import app.json.JsonUtils
import app.vellenex.EmptyErrorHandler
import app.vellenex.EmptyParser
import app.vellenex.EmptyResponseMapper
import app.vellenex.EmptySuccessHandler
import app.vellenex.RegionEntranceDetectionType
import app.vellenex.RegionEntranceState
import app.result2.Resource
import app.album.model.ConsumerAdapter
import app.bellazo.ConsumerDispatcher
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * The repository is also exposed as state, and the fragment reads and caches channel, rangeData
 * and pageData on it.
 */
class RegionEntranceViewModel(val repository: RegionEntranceState ) : ViewModel() {
    val listEvent = MutableLiveData<Event<List<MultiItemEntity>>>()
    /**
     * An alias of the same object rather than a read-only view, so a write through either name
     * reaches the same observers.
     */
    val listState = listEvent

    val loadEvent = MutableLiveData<Event<Boolean>>()
    val loadState = loadEvent
    val errorEvent = MutableLiveData<Event<Resource<String>>>()
    val errorState = errorEvent

    val channelEvent = MutableLiveData<Event<Resource<RegionEntranceData.ChannelBean>>>()
    val channelState = channelEvent

    val emptyEvent = MutableLiveData<Event<Resource<EmptyData>>>()
    val emptyState = emptyEvent

    val itemList = ArrayList<Any>()
    val checkedItemList = ArrayList<Any>()

    val boolEvent = MutableLiveData<Event<Boolean>>()
    val boolState = boolEvent

    val defaultListener = RegionEntranceDetectionType()

    /**
     * Starts as null, and detectionTypes returns null until something assigns it; defaultListener
     * is a separate instance that is never copied into it here.
     */
    var listener: RegionEntranceDetectionType? = null
    /** The checked detection types of the channel, as the list handlers name them. */
    val detectionTypes: RegionEntranceDetectionType? get() = listener
    val state: RegionEntranceState get() = repository


    // 保存数据方法
    fun saveSettings() = saveRegionEntrance()
    /**
     * saveSettings, save and saveRegionEntrance all run the same save.
     */
    fun save() = saveRegionEntrance()

    fun saveRegionEntrance() {
        repository.run {
            // Continues only for a non-null channel that is not equal to initialChannel; an
            // unchanged channel returns without any event, so observers see no loading or result.
            channel?.takeIf { it != initialChannel }?.let { newChannel ->
                channel = newChannel

                // pageData!! throws if the page data was never loaded. The edited channel is
                // stored under channelId so that the request body below carries it.
                pageData!!.channelInfo[channelId] = newChannel

                val emptyEvent = emptyEvent


                // 判断数据完整性
                if (channel != null) {
                    // The loading flag and a Loading resource are posted before the request, and
                    // the handlers passed to subscribe clear or replace both.
                    loadEvent.value = Event(true)
                    emptyEvent.value = Event(Resource.Loading)

                    // 初始化接口实例
                    DataApiManager.apiManager
                    val did = channelName
                    // The whole page data, with the updated channel, becomes the body of the set
                    // request and is serialised to JSON for the device call.
                    val request: BaseDeviceParamRequest<*> = createDeviceParamRequest(
                        "/API/AlertDetection/VelleNex/Set",
                        DeviceParamRequestBody(data = pageData!!)
                    )
                    // The request runs on the io scheduler and results arrive on the main thread,
                    // where LiveData value assignment must happen.
                    val source = DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())

                    // The response is parsed by EmptyParser and then turned into a
                    // Resource<EmptyData> by EmptyResponseMapper before reaching the handlers.
                    val observer = ObservableMap(
                        ObservableMap(source, EmptyParser),
                        EmptyResponseMapper
                    )

                    observer.subscribe(
                        { EmptySuccessHandler(loadEvent, emptyEvent)(it as Resource<EmptyData>) },
                        EmptyErrorHandler(loadEvent, emptyEvent)
                    )
                } else {
                    emptyEvent.value =
                        Event(Resource.Error(IllegalStateException("VelleNex data is null")))
                }
            }


        }



    }


}
