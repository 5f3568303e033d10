/*
 * Holds the intrusion-detection screen state and sends edited channel settings to the device. The
 * repository carries the selected channel, its edited bean and a copy, and the full intrusion
 * data. save writes the edited bean back into that data and posts it to the Set endpoint. Progress
 * and outcome reach observers through the loading and save LiveData, each value wrapped in Event.
 * Every public alias field is the same LiveData object as its partner, so a value posted under
 * either name reaches the same observers.
 */
package com.module.fenvatec.event.misario

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.connection.DataApiManager
import com.module.core.bean.param.BaseDeviceParamRequest
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.bean.IntrusionData
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.misario.EmptyErrorHandler
import app.misario.EmptyResultHandler
import app.misario.IntrusionRepository
import app.misario.ParseEmptyDataFunction
import app.misario.PidDetectionType
import app.misario.ToEmptyResultMapper
import app.json.JsonUtils
import app.bean.Event
import app.result2.Resource
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions

class IntrusionViewModel(val repository: IntrusionRepository) :
    ViewModel() {
    var mRootLayout: PidDetectionType? = null
    /** The checked detection types of the channel, as the list handlers name it. */
    val stateHolder: PidDetectionType? get() = mRootLayout

    // 通道列表数据
    val mutableChannels: MutableLiveData<Event<List<MultiItemEntity>>> =
        MutableLiveData()
    val channels: MutableLiveData<Event<List<MultiItemEntity>>> = mutableChannels

    // 加载状态
    val loadingState: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val loading: MutableLiveData<Event<Boolean>> = loadingState

    // 提示信息
    val messageEvent: MutableLiveData<Event<Resource<String>>> = MutableLiveData()
    val messageEvents: MutableLiveData<Event<Resource<String>>> = messageEvent

    // 区域数据
    val channelEvent: MutableLiveData<Event<Resource<IntrusionData.ChannelBean>>> =
        MutableLiveData()
    val channelEvents: MutableLiveData<Event<Resource<IntrusionData.ChannelBean>>> =
        channelEvent

    // 保存结果
    private val saveEvent: MutableLiveData<Event<Resource<EmptyData>>> = MutableLiveData()
    /**
     * saveEvent stays private, while saveEvents exposes the same MutableLiveData instance.
     */
    val saveEvents: MutableLiveData<Event<Resource<EmptyData>>> = saveEvent

    // 通用列表数据
    val items = ArrayList<Any>()

    val saveState = MutableLiveData<Event<Boolean>>()
    val saveStates: MutableLiveData<Event<Boolean>> = saveState
    var defaultState: PidDetectionType = PidDetectionType()

    /**
     * Does nothing unless the edited channel bean is non-null and differs by equals from
     * channelBeanCopy, so a bean equal to its copy sends no request.
     */
    fun save() {
        val repository = repository
        if (repository.channelBean != null && repository.channelBean != repository.channelBeanCopy) {
            val msd = repository.channelBean ?: return
            msd.let {
                repository.channelBean = it
                // Stores the bean under the selected channel key and replaces any entry already
                // there; a null intrusionData throws NullPointerException here, before any loading
                // state is posted.
                repository.intrusionData!!.channelInfo.put(repository.selectedChannel, it)
                val event = saveEvent
                val loadEvent = loadingState
                if (repository.channelBean == null) {
                    event.value =
                        Event(Resource.Error(IllegalStateException("MisaRio data is null")))
                } else {
                    // These assignments use value, so save must run on the main thread.
                    loadEvent.value = Event(true)
                    event.value = Event(Resource.Loading)
                    // Touch the shared helper instance before sending the request
                    DataApiManager.apiManager
                    val did = repository.query
                    val intrusionCMD = "/API/AlertDetection/Intrusion/Set"
                    val postBaseRequest: BaseDeviceParamRequest<*> =
                        createDeviceParamRequest(
                            intrusionCMD,
                            DeviceParamRequestBody(data = repository.intrusionData!!)
                        )
                    // The whole intrusionData is serialised as the request body, not just the
                    // edited channel, and it is sent for the device id in repository.query; the
                    // call runs on the IO scheduler, and results come back on the main thread,
                    // where the handlers set LiveData values.
                    val observable = DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(postBaseRequest))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                    // The response goes through ParseEmptyDataFunction and then
                    // ToEmptyResultMapper; success goes to EmptyResultHandler and errors go to
                    // EmptyErrorHandler, and both get the loading and save LiveData.
                    val parsed = ObservableMap(observable, ParseEmptyDataFunction)
                    val mapped = ObservableMap(parsed, ToEmptyResultMapper)
                    mapped.subscribe(
                            { EmptyResultHandler(loadEvent, event)(it as Resource<EmptyData>) },
                            EmptyErrorHandler(loadEvent, event)
                    )
                }
            }
        }
    }

}
