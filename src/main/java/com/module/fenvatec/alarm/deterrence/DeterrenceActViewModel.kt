package com.module.fenvatec.alarm.deterrence

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.fenvatec.callbacks.DeterrenceRepository
import app.bean.Event

class DeterrenceActViewModel : ViewModel() {
    val deterrenceState = DeterrenceRepository()
    /**
     * Gets a new Event each time the activity sets a target device, so each change is consumed
     * once.
     */
    val resultLiveData = MutableLiveData<Event<Unit>>()

    /** The same LiveData as resultLiveData: posting to it reloads the deterrence page. */
    val loadEvent = resultLiveData
}
