/*
 * Holds the edit state of the device debug screen and sends the save request. The unsaved-change
 * check compares the repository's loaded data with its edited data. saveSettings sends the edited
 * data to the device and reports progress, the outcome and transport errors as repository events,
 * which the fragment observes.
 */
package com.module.fenvatec.debugmode

import app.result2.Resource
import devicedebug.callbacks.EmptyResponseMapper
import devicedebug.callbacks.EmptyResponseParser
import app.json.JsonUtils

import app.connection.DataApiManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import devicedebug.callbacks.DeviceDebugRepository
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.bean.Event
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class DeviceDebugViewModel(val repository: DeviceDebugRepository) : ViewModel() {

    val itemsLiveData = MutableLiveData<List<MultiItemEntity>>()
    /**
     * Read-only view of itemsLiveData for observers; writes go through the mutable field.
     */
    val items: LiveData<List<MultiItemEntity>> = itemsLiveData
    val pendingItems = ArrayList<MultiItemEntity>()

    private val loadingState = MutableLiveData<Boolean>()
    val loadingStateAlias: LiveData<Boolean> = loadingState
    /**
     * This is the same object as loadingState, so a value set here reaches loadingStateAlias
     * observers, which the fragment uses to enable Save.
     */
    val saveEnabled = loadingState
    val isChanged: Boolean
        get() = hasUnsavedChanges()

    /**
     * Returns false while either side is null, for example before the first load. Otherwise it
     * compares the two with equals, so any difference counts as a change.
     */
    fun hasUnsavedChanges(): Boolean {
        repository.loadedData ?: return false
        repository.editedData ?: return false
        return repository.loadedData != repository.editedData
    }

    fun save() = saveSettings()

    fun saveSettings() {
        // Without edited data nothing is sent and the loading event is never raised, so no loading
        // indicator is left waiting.
        if (repository.editedData == null) {
            repository.errorEvent.value = Event("TimeSettings data is null")
            return
        }
        repository.loadingEvent.value = Event(true)
        // Make sure the shared API manager exists before sending the request
        DataApiManager.apiManager
        val did = repository.did
        val request = createDeviceParamRequest(
            "/API/DeviceDebug/Set",
            DeviceParamRequestBody(data = repository.editedData!!)
        )
        DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { EmptyResponseParser(it) }
            .map { EmptyResponseMapper(it) }
            .subscribe({ result ->
                repository.loadingEvent.value = Event(false)
                // The fragment treats an empty message as success (a null one its observer
                // drops); a failure carries the device's reason.
                repository.saveResultEvent.value = Event((result as? Resource.Error)?.let { it.exception.message ?: it.exception.toString() } ?: "")
            }, { error ->
                repository.loadingEvent.value = Event(false)
                repository.errorEvent.value = Event(error.message.orEmpty())
            })
    }
}
