package com.module.fenvatec.event.jaltavel

import androidx.lifecycle.ViewModel
import app.jaltavel.JaltaVelRepository
import quavolix.PreviewParams

class JaltaVelActViewModel :ViewModel() {
    /**
     * Created with the view model, so it outlives configuration changes.
     */
    val regionParams = JaltaVelRepository()
    var eventInfo : PreviewParams? = null
}
