package com.module.fenvatec.event.zaltarix

import androidx.lifecycle.ViewModel
import app.zaltarix.observers.ZaltaRixRepository
import quavolix.PreviewParams

class ZaltaRixActViewModel : ViewModel() {
    /**
     * Created with the ViewModel, so it outlives activity recreation.
     */
    val setting: ZaltaRixRepository = ZaltaRixRepository()
    var config: PreviewParams? = null
}
