/*
 * Holds the state for the line-crossing screen as Event-wrapped LiveData, exposed both under a
 * backing name and a public alias that refer to the same object. saveChannel runs only when the
 * repository channel is set and differs from channelCopy. It stores the channel in the repository
 * data under channelName and sends that data to the device with a Set request. Progress and
 * outcome are reported through loadingData and _emptyData: a Loading event first, then the result
 * mapped by ParseEmptyResponse and ResponseToEmptyResult, or the error.
 */
package com.module.fenvatec.event.linecrossingdetection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.connection.DataApiManager
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.bean.LineCrossingData
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.bean.Event
import app.json.JsonUtils
import app.elbero.observers.EmptyDataErrorObserver
import app.elbero.observers.EmptyDataSuccessObserver
import app.elbero.observers.LcdDetectionType
import app.elbero.observers.LineCrossingRepository
import app.elbero.observers.ParseEmptyResponse
import app.elbero.observers.ResponseToEmptyResult
import app.result2.Resource
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions

class LineCrossingViewModel(
    val repository: LineCrossingRepository
) : ViewModel() {
    var requestCanceller: LcdDetectionType? = null
    private val _channelListData = MutableLiveData<Event<List<MultiItemEntity>>>()
    /**
     * The same object as _channelListData, so holders of this alias can also set values.
     */
    val channelListLiveData = _channelListData
    val loadingData = MutableLiveData<Event<Boolean>>()
    val loadingLiveData = loadingData
    val errorData = MutableLiveData<Event<Resource<String>>>()
    val errorLiveData = errorData
    val saveEvent = MutableLiveData<Event<Resource<LineCrossingData.ChannelBean>>>()
    val saveLiveData = saveEvent
    private val _emptyData = MutableLiveData<Event<Resource<EmptyData>>>()
    val emptyLiveData = _emptyData
    val channelList = ArrayList<MultiItemEntity>()
    val rangeList = ArrayList<MultiItemEntity>()
    private val _switchEvent = MutableLiveData<Event<Boolean>>()
    val switchLiveData = _switchEvent
    val defaultState = LcdDetectionType()

    fun saveSettings() = saveChannel()

    /**
     * A null channel or one equal to channelCopy ends the call without any request or LiveData
     * update.
     */
    fun saveChannel() {
        if (repository.channel != null &&repository.channel != repository.channelCopy){
            repository.channel?.let {
                repository.channel = it

              // Needs repository.data to be non-null, since !! throws otherwise; put replaces any
              // existing entry stored under the same channelName.
              repository.data!!.channelInfo.put(repository.channelName,it)
                val emptyData = _emptyData

                repository.channel?.let {
                    // Both events are set with setValue before the request starts, so this must be
                    // called on the main thread.
                    loadingData.value = Event(true)
                    emptyData.value = Event(Resource.Loading)
                    DataApiManager.apiManager
                    val request = createDeviceParamRequest("/API/AlertDetection/LCDDetection/Set",
                        DeviceParamRequestBody(data = repository.data!!))
                    // The request runs on the io scheduler and results come back on the main
                    // thread, so the observers can update LiveData with setValue.
                    val source = DataApiManager.apiManager.deviceService.setDeviceParam(repository.title, JsonUtils.toJson(request))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    // The inner map runs first: ParseEmptyResponse parses the response, then
                    // ResponseToEmptyResult turns it into a Resource.
                    ObservableMap(
                        ObservableMap(
                            source,
                            ParseEmptyResponse
                        ),
                        ResponseToEmptyResult
                    ).subscribe(
                        { EmptyDataSuccessObserver(
                                loadingData,
                                emptyData
                            )(it as Resource<EmptyData>) },
                        EmptyDataErrorObserver(
                                loadingData,
                                emptyData
                            )
                    )
                } ?: _emptyData.apply {
                    // Reached only when repository.channel reads null at the inner let; an Error
                    // event is posted and no request is sent.
                    value = Event(Resource.Error(IllegalStateException("ElbeRo data is null")))
                }


            }
        }
    }



}
