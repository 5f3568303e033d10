package com.module.fenvatec.event.activityzone

import androidx.lifecycle.ViewModel
import app.config.ConfigStore
import app.evrivo.SmartZoneState
import quavolix.PreviewParams

class SmartZoneActViewModel : ViewModel() {
    val deviceId: String
    var previewData = PreviewParams()
    val repository = SmartZoneState()
    var zoneType: Int  // Current zone type
    var lcdEnabled = false
    /** The page edits the smart zone of a second channel (set by the opening screen). */
    var isCh2SmartZone = false
    init {
        val reservedKeys  = ConfigStore.reservedKeys
        deviceId = ConfigStore.getAccountConfig().getAppUuid()
        // Defaults to 5 until the activity sets a type from its extras.
        zoneType = 5
    }
}
