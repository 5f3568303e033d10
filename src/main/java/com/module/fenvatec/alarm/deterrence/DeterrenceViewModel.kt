/*
 * Holds the state of the deterrence settings screen: LiveData streams for the row list, the
 * loading flag and the submit, fetch and save results, plus a repository that owns the settings
 * being edited. Row edits from the UI arrive through applyItemChange or onItemClicked. Each edit
 * writes the new value into the repository's originalData by row id and asks the repository to
 * refresh its dirty state. saveSettings then sends the repository's channel data to the device,
 * but only when the current and original data differ, and routes the reply to the save handlers.
 * Clearing the view model asks the repository to cancel its jobs.
 */
package com.module.fenvatec.alarm.deterrence

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bean.Event
import app.fenvatec.callbacks.DeterrenceRepository
import app.fenvatec.callbacks.EmptyResponseMapper
import app.fenvatec.callbacks.EmptyResponseParser
import app.fenvatec.callbacks.SaveErrorHandler
import app.fenvatec.callbacks.SaveSuccessHandler
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.bean.DeterrenceData
import com.tencent.mars.xlog.Log
import app.connection.DataApiManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.list.items.IndicatorSeekBarItem
import app.list.items.ItemBase
import app.list.items.SwitchItem
import app.json.JsonUtils
import app.result2.Resource
import com.chad.library.adapter.base.entity.node.BaseNode

class DeterrenceViewModel(val repository: DeterrenceRepository) : ViewModel() {
    val tag = "DeterrenceViewModel"
    val listEvent = MutableLiveData<Event<List<BaseNode>>>()
    /**
     * Each *Data property is the same MutableLiveData object as its *Event counterpart, not a
     * read-only view, so anything holding either one can both observe and write it.
     */
    val listData = listEvent
    val loadEvent = MutableLiveData<Event<Boolean>>()
    val loadData = loadEvent
    val submitEvent = MutableLiveData<Event<Resource<String>>>()
    val submitData = submitEvent
    val fetchEvent = MutableLiveData<Event<Resource<DeterrenceData>>>()
    val fetchData = fetchEvent
    private val saveEvent = MutableLiveData<Event<Resource<EmptyData>>>()
    val saveData = saveEvent
    /**
     * This list is exposed as newItems, which returns this same instance, so anything added
     * through newItems lands here.
     */
    private val pendingItems = ArrayList<Any>()

    override fun onCleared() {
        super.onCleared()
        // Asks the repository to cancel its jobs once no owner will use this view model again.
        repository.cancelJobs()
    }

    fun saveSettings() {
        val repo = repository
        // Nothing is sent unless both snapshots exist and are unequal by equals; a null
        // currentData or two equal snapshots return quietly without posting any event.
        val changed = repo.currentData != null && repo.originalData != null && repo.currentData != repo.originalData
        if (!changed) return
        val saveEvent = this.saveEvent
        val loadEvent = this.loadEvent
        val customer = repository.originalData
        if (customer == null) {
            saveEvent.value = Event(Resource.Error(IllegalStateException("deterrence data is null")))
            return
        }
        // Loading is switched on and the save is marked in progress before the request is built;
        // both LiveData objects go to the handlers below, which report the outcome.
        loadEvent.value = Event(true)
        saveEvent.value = Event(Resource.Loading)
        // The body carries channelData, which must be non-null here or the !! throws before any
        // request is sent.
        val request = createDeviceParamRequest(
            "/API/AlarmManagement/Deterrence/Set", DeviceParamRequestBody(
                data = repo.channelData!!
            )
        )
        val requestJson = JsonUtils.toJson(request)

        // The network call runs on the IO scheduler, while the reply is parsed and mapped on the
        // main thread so the handlers can set LiveData values directly; the subscription is kept
        // in repo.saveJob.
        repo.saveJob = DataApiManager.apiManager.deviceService.setDeviceParam(repo.keyword, requestJson).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).map(EmptyResponseParser)
            .map(EmptyResponseMapper).subscribe(
                SaveSuccessHandler(loadEvent, saveEvent, repository),
                SaveErrorHandler(loadEvent, saveEvent)
            )
    }

    /**
     * Only the ids handled in the when block below take effect; any other id, such as 1, 5, 10 or
     * 11, is ignored and leaves the dirty state untouched.
     */
    fun applyItemChange(item: ItemBase<*>) {
        val repo = repository
        if (repo.originalData == null) {
            Log.e(tag, "get data null")
            return
        }
        var changed = false
        // item ids select the deterrence field that the item edits
        when (item.id) {
            0 -> {
                // The cast throws ClassCastException if the row carrying this id is not a
                // SwitchItem.
                item as SwitchItem
                // Switch values are compared as nullable, so a null switch value counts as a
                // change and is stored as false.
                if (repo.originalData!!.whiteLightEnable != item.liveData.value) {
                    repo.originalData!!.whiteLightEnable = item.liveData.value ?: false
                    changed = true
                }
            }

            2 -> {
                item as IndicatorSeekBarItem
                if (repo.originalData!!.whiteLightValue != item.liveData.value) {
                    // Seek bar rows use !!, so a null value that differs from the stored one
                    // throws instead of being given a default.
                    repo.originalData!!.whiteLightValue = item.liveData.value!!
                    changed = true
                }
            }

            3 -> {
                item as IndicatorSeekBarItem
                if (repo.originalData!!.whiteLightTime != item.liveData.value) {
                    repo.originalData!!.whiteLightTime = item.liveData.value!!
                    changed = true
                }
            }

            4 -> {
                item as SwitchItem
                if (repo.originalData!!.enforcerLightEnable != item.liveData.value) {
                    repo.originalData!!.enforcerLightEnable = item.liveData.value ?: false
                    changed = true
                }
            }

            6 -> {
                item as IndicatorSeekBarItem
                if (repo.originalData!!.enforcerLightTime != item.liveData.value) {
                    repo.originalData!!.enforcerLightTime = item.liveData.value!!
                    changed = true
                }
            }

            7 -> {
                item as SwitchItem
                if (repo.originalData!!.sirenEnable != item.liveData.value) {
                    repo.originalData!!.sirenEnable = item.liveData.value ?: false
                    changed = true
                }
            }

            8 -> {
                item as IndicatorSeekBarItem
                if (repo.originalData!!.sirenValue != item.liveData.value) {
                    repo.originalData!!.sirenValue = item.liveData.value!!
                    changed = true
                }
            }

            9 -> {
                item as IndicatorSeekBarItem
                if (repo.originalData!!.sirenTime != item.liveData.value) {
                    repo.originalData!!.sirenTime = item.liveData.value!!
                    changed = true
                }
            }

            12 -> {
                item as IndicatorSeekBarItem
                if (repo.originalData!!.intervalTime != item.liveData.value) {
                    repo.originalData!!.intervalTime = item.liveData.value!!
                    changed = true
                }
            }
        }
        // updateDirtyState runs at most once per call and only when a field really changed; for
        // example, moving a seek bar back to its stored value triggers nothing.
        if (changed) {
            repo.updateDirtyState()
        }
    }

    /**
     * save and saveSettings are the same action under two names.
     */
    fun save() = saveSettings()

    /** The rows collected before they are posted. */
    val newItems: ArrayList<Any> get() = pendingItems

    /** A tapped or changed row, as the split row observers report it. */
    fun onItemClicked(item: ItemBase<*>) = applyItemChange(item)
}
