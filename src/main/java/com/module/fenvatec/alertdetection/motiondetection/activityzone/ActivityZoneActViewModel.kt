/*
 * Holds the zone state and preview parameters that the activity zone activity fills from its
 * intent, plus a device id.
 */
package com.module.fenvatec.alertdetection.motiondetection.activityzone

import androidx.lifecycle.ViewModel
import app.config.ConfigStore
import quavolix.PreviewParams
import motiondetection.activityzone.MotionState

class ActivityZoneActViewModel: ViewModel() {

    val zoneState = MotionState()

    val previewInfo = PreviewParams()
    /**
     * Read once, when the view model is created, from the account config.
     */
    val deviceId = ConfigStore.ConfigHolder.getAccountConfig().getAppUuid()
}
