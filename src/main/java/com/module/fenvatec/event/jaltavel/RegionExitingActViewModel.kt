/*
 * Holds the region parameters and preview info; as a ViewModel they outlive configuration changes.
 */
package com.module.fenvatec.event.jaltavel

import androidx.lifecycle.ViewModel
import app.jaltavel.RegionExitingRepository
import quavolix.PreviewParams

class RegionExitingActViewModel :ViewModel() {
    val regionParams = RegionExitingRepository()
    var eventInfo : PreviewParams? = null
}
