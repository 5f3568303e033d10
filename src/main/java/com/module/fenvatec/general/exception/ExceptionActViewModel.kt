package com.module.fenvatec.general.exception

import androidx.lifecycle.ViewModel
import app.norverio.ExceptionViewModel2

class ExceptionActViewModel :ViewModel() {
    /**
     * Held by the ViewModel, so it survives activity recreation.
     */
    val pageInfo = ExceptionViewModel2()
}
