/*
 * Keeps the region entrance state and an optional preview selection in a ViewModel, so both
 * outlive configuration changes.
 */
package com.module.fenvatec.event.vellenex

import androidx.lifecycle.ViewModel

import app.vellenex.RegionEntranceState
import quavolix.PreviewParams

class RegionEntranceActViewModel : ViewModel() {

    val regionEntranceParams: RegionEntranceState = RegionEntranceState()
    var channelSelection: PreviewParams? = null

}
