/*
 * Holds the LiveData event streams that the settings fragment observes and sends the schedule save
 * request. Each stream is a MutableLiveData with a Public name bound to the same instance, so
 * setting either reaches the same observers. saveSchedule reports a null ringData as an error at
 * once; otherwise it signals loading, sends ringData to the Set path, and hands the mapped
 * response to handlers that update loadEvent and saveEvent.
 */
package com.module.fenvatec.ralrinex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.bean.DeviceRingData
import com.module.core.bean.param.EmptyData
import app.bean.Event
import app.result2.Resource
import app.singleton.SingletonHolder
import app.connection.DataApiManager
import app.json.JsonUtils
import app.ralrinex.DeviceRingRepository
import app.ralrinex.EmptyDataParser
import app.ralrinex.EmptyResponseMapper
import app.ralrinex.EmptyResultHandler
import app.ralrinex.EmptyErrorHandler
import com.chad.library.adapter.base.entity.MultiItemEntity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class DeviceRingViewModel(val repository: DeviceRingRepository) : ViewModel() {
    val loadEvent = MutableLiveData<Event<Boolean>>()

    val loadEventPublic: MutableLiveData<Event<Boolean>> = loadEvent

    val errorEvent = MutableLiveData<Event<Resource<String>>>()

    val errorEventPublic: MutableLiveData<Event<Resource<String>>> = errorEvent

    val dataEvent = MutableLiveData<Event<Resource<DeviceRingData>>>()

    val dataEventPublic: MutableLiveData<Event<Resource<DeviceRingData>>> = dataEvent

    val saveEvent = MutableLiveData<Event<Resource<EmptyData>>>()

    val saveEventPublic: MutableLiveData<Event<Resource<EmptyData>>> = saveEvent

    val pendingRequests = ArrayList<Any>()

    /**
     * Holds the save subscriptions so onCleared can cancel any request still running.
     */
    private val disposables = CompositeDisposable()

    val listEvent = MutableLiveData<Event<List<MultiItemEntity>>>()

    val listEventPublic: MutableLiveData<Event<List<MultiItemEntity>>> = listEvent

    fun save() = saveSchedule()

    fun saveSchedule() {
        val ringData = repository.ringData
        if (ringData == null) {
            // No loading event is sent on this path, so there is no loading state to end.
            saveEvent.value = Event(Resource.Error(IllegalStateException("Sound DetectionData data is null")))
        } else {
            loadEvent.value = Event(true)
            // makes sure the request manager has been created
            SingletonHolder.instance
            val request = createDeviceParamRequest(
                "/API/Preview/RalriNexSchedule/Set",
                DeviceParamRequestBody(data = ringData)
            )
            // The request object is serialized to JSON and sent with repository.deviceId; the call
            // runs on the io scheduler and results come back on the main thread, where
            // LiveData.value may be set.
            val saveRequest = DataApiManager.apiManager.deviceService.setDeviceParam(
                repository.deviceId,
                JsonUtils.toJson(request)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { EmptyDataParser(it) }
                .map { EmptyResponseMapper(it) }
            val onResult = EmptyResultHandler(loadEvent, saveEvent)
            val onError = EmptyErrorHandler(loadEvent, saveEvent)
            disposables.add(saveRequest.subscribe({ onResult(it as Resource<EmptyData>) }, { onError(it) }))
        }
    }

    override fun onCleared() {
        // Disposing pending saves keeps their handlers from setting LiveData after the view model
        // is gone.
        disposables.clear()
        super.onCleared()
    }
}
