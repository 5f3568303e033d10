/*
 * Keeps the doorbell-zone screen's zone repository, its preview stream parameters and the
 * account's app id across activity recreation.
 */
package com.module.fenvatec.alertdetection.motiondetection.doorbellzone

import androidx.lifecycle.ViewModel
import app.config.ConfigStore
import quavolix.PreviewParams
import doorbell.zone.listeners.ApiRepository

class DoorbellZoneActViewModel : ViewModel() {
    var zoneData : ApiRepository<*,*>? = null
    val previewData = PreviewParams()
    val deviceId  = ConfigStore.getAccountConfig().getAppUuid()
}
