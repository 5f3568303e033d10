/*
 * Holds the LED status screen's shared state and the LiveData streams the fragment observes, and
 * sends the current status to the device. saveStatus wraps currentData in a request for the
 * LedStatus Set path, runs it on the io scheduler, handles the reply on the main thread and
 * reports progress and outcome through savedEvent. Query and save subscriptions are stored in
 * LedStatusState and disposed when the view model is cleared.
 */
package com.module.fenvatec.general.ledstatus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.connection.DataApiManager
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.bean.LedStatusData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.json.JsonUtils
import fenvatec.ledstatus.ui.EmptyErrorHandler
import fenvatec.ledstatus.ui.LedStatusState
import fenvatec.ledstatus.ui.MapEmptyResponse
import fenvatec.ledstatus.ui.ObserveEmptyLoading
import fenvatec.ledstatus.ui.ParseEmptyResponse
import fenvatec.ledstatus.ui.StoreEmptyResult
import app.bean.Event
import app.result2.Resource
import app.singleton.SingletonHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.module.core.bean.param.EmptyData

class LedStatusViewModel : ViewModel() {
    /**
     * Each property is lazy, created on first access and then kept for the view model's lifetime.
     */
    val state by lazy { LedStatusState() }
    val queryEvent by lazy { MutableLiveData<Event<Resource<LedStatusData>>>() }
    val savedEvent by lazy { MutableLiveData<Event<Resource<EmptyData>>>() }
    val statusData by lazy { MutableLiveData<Event<Boolean>>() }
    val saveEvent by lazy { MutableLiveData<Event<List<MultiItemEntity>>>() }
    val itemList by lazy { mutableListOf<MultiItemEntity>() }
    var currentData: LedStatusData? = null

    /**
     * Disposes both pending requests so neither callback runs after the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        val state = this.state
        val queryDisposable = state.queryDisposable
        if (queryDisposable != null && !queryDisposable.isDisposed) {
            queryDisposable.dispose()
        }
        val saveDisposable = state.saveDisposable
        if (saveDisposable != null && !saveDisposable.isDisposed) {
            saveDisposable.dispose()
        }
    }

    /** The same as [saveStatus]. */
    fun save() = saveStatus()
    /**
     * Another alias that only calls saveStatus.
     */
    fun saveSettings() = saveStatus()

    fun saveStatus() {
        // Until currentData has been set, there is nothing to send and the call does nothing.
        val status = currentData ?: return
        val state = this.state
        val saveEventLocal = savedEvent
        val saveDisposable = state.saveDisposable
        // A save still in flight is disposed, so only the latest save reports back through
        // savedEvent.
        if (saveDisposable != null && !saveDisposable.isDisposed) {
            saveDisposable.dispose()
        }
        SingletonHolder.instance
        val did = state.did
        val request = createDeviceParamRequest(
            "/API/General/LedStatus/Set",
            DeviceParamRequestBody(data = status)
        )
        // The request is sent as JSON text with the device id, and the same status snapshot is
        // passed to StoreEmptyResult.
        val disposable = DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(ParseEmptyResponse)
            .map(MapEmptyResponse)
            .doOnSubscribe(ObserveEmptyLoading(saveEventLocal))
            .subscribe(
                StoreEmptyResult(state, status, saveEventLocal),
                EmptyErrorHandler(saveEventLocal)
            )
        // Stored so the next saveStatus or onCleared can cancel it.
        state.saveDisposable = disposable
    }
}
