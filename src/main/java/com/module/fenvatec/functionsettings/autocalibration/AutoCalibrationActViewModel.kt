/*
 * Activity-scoped state the calibration fragment shares: one repository, preview parameters the
 * activity fills in, and the account cloud id.
 */
package com.module.fenvatec.functionsettings.autocalibration

import androidx.lifecycle.ViewModel
import jd.PreviewRepository
import app.config.ConfigStore
import quavolix.PreviewParams

class AutoCalibrationActViewModel : ViewModel() {

    val repository = PreviewRepository()
    val previewData: PreviewParams = PreviewParams(0)

    val cloudId = ConfigStore.ConfigHolder.getAccountConfig().cloudId
}
