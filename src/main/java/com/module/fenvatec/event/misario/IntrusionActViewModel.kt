/*
 * Holds a repository made with the view model and a preview payload that stays null until a caller
 * sets it.
 */
package com.module.fenvatec.event.misario

import androidx.lifecycle.ViewModel
import app.misario.IntrusionRepository
import quavolix.PreviewParams

class IntrusionActViewModel : ViewModel() {

    val eventParams = IntrusionRepository()
    var eventInfo: PreviewParams? = null

}
