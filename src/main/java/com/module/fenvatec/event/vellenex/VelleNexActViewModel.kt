package com.module.fenvatec.event.vellenex

import androidx.lifecycle.ViewModel

import app.vellenex.VelleNexState
import quavolix.PreviewParams

/**
 * Kept in the activity's ViewModelStore, so it outlives activity recreation.
 */
class VelleNexActViewModel : ViewModel() {

    val velleNexParams: VelleNexState = VelleNexState()
    var channelSelection: PreviewParams? = null

}
