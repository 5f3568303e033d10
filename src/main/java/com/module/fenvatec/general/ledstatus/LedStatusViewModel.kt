package com.module.fenvatec.general.ledstatus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.connection.DataApiManager
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.bean.LedStatusData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.json.JsonUtils
import fenvatec.ledstatus.ui.EmptyErrorHandler
import fenvatec.ledstatus.ui.LedStatusState
import fenvatec.ledstatus.ui.MapEmptyResponse
import fenvatec.ledstatus.ui.ObserveEmptyLoading
import fenvatec.ledstatus.ui.ParseEmptyResponse
import fenvatec.ledstatus.ui.StoreEmptyResult
import response.ResponseParser

class LedStatusViewModel : ViewModel() {
    /**
     * The state is created once per view model, so a query or save started here outlives
     * configuration changes.
     */
    private val stateHolder by lazy { LedStatusState() }
    val queryEvent by lazy { MutableLiveData<Any?>() }
    val savedEvent by lazy { MutableLiveData<Any?>() }
    val statusData by lazy { MutableLiveData<Any?>() }
    val saveEvent by lazy { MutableLiveData<Any>() }
    val itemList by lazy { mutableListOf<LedStatusItem>() }
    var ledStatus: LedStatusData? = null

    fun getState(): LedStatusState = stateHolder

    override fun onCleared() {
        super.onCleared()
        val state = getState()
        val queryDisposable = state.queryDisposable
        // Both requests are disposed so that their handlers stop posting to this view model's
        // LiveData once it is cleared.
        if (queryDisposable != null && !queryDisposable.isDisposed) {
            queryDisposable.dispose()
        }
        val saveDisposable = state.saveDisposable
        if (saveDisposable != null && !saveDisposable.isDisposed) {
            saveDisposable.dispose()
        }
    }

    fun saveStatus() {
        // Until ledStatus has been set, there is nothing to send and the call does nothing.
        val status = ledStatus ?: return
        val state = getState()
        val saveEventLocal = savedEvent
        val saveDisposable = state.saveDisposable
        // A new save disposes any earlier one still running, so only the latest save's result is
        // handled.
        if (saveDisposable != null && !saveDisposable.isDisposed) {
            saveDisposable.dispose()
        }
        ResponseParser.getInstance()
        val did = state.did
        val request = createDeviceParamRequest(
            "/API/General/LedStatus/Set",
            DeviceParamRequestBody(data = status)
        )
        val disposable = DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(ResponseParser.MapperAdapter(ParseEmptyResponse))
            .map(ResponseParser.MapperAdapter(MapEmptyResponse))
            .doAfterNext(ObserveEmptyLoading(saveEventLocal))
            .subscribe(
                StoreEmptyResult(state, status, saveEventLocal),
                EmptyErrorHandler(saveEventLocal)
            )
        // The save is stored so that onCleared or the next save can dispose it.
        state.saveDisposable = disposable
    }
}
