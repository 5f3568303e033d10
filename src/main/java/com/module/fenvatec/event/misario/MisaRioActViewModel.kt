package com.module.fenvatec.event.misario

import androidx.lifecycle.ViewModel
import app.misario.MisaRioRepository
import quavolix.PreviewParams

class MisaRioActViewModel : ViewModel() {

    /**
     * Holding these in the ViewModel keeps them across configuration changes.
     */
    val eventParams = MisaRioRepository()
    var eventInfo: PreviewParams? = null

}
