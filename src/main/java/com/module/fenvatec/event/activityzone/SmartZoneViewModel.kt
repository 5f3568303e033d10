package com.module.fenvatec.event.activityzone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bean.Event
import app.result2.Resource
import app.evrivo.SmartZoneState
import com.module.core.bean.param.EmptyData

class SmartZoneViewModel(val repository: SmartZoneState) : ViewModel() {
    val loading = MutableLiveData<Event<Boolean>>()  // Loading state
    /**
     * Same instance as loading, not a read-only view; likewise resultState and result.
     */
    val loadingState = loading
    val result = MutableLiveData<Event<Resource<EmptyData>>>()
    val resultState = result
    // The save result and progress under the names the toolbar bindings use.
    val saveEvent get() = result
    val event get() = result
    val loadEvent get() = loading
    private val spareFlag by lazy { MutableLiveData(false) }
    /** Whether the smart zone of the page is switched on. */
    fun smartZoneEnabled(): MutableLiveData<Boolean> = spareFlag
    val hasItemsFlag by lazy { MutableLiveData(false) }
    val selectAllFlag by lazy { MutableLiveData(true) }    // Select all flag

    override fun onCleared() {
        super.onCleared()
        // Only the rule provider is cleared; it is null when no zone data was passed in, and then
        // nothing happens.
        repository.ruleProvider?.clear()
    }
}
