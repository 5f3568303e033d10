/*
 * Holds one NightVisionRepository that lives as long as this view model.
 */
package com.module.fenvatec.functionsettings.nightvision

import androidx.lifecycle.ViewModel
import app.nightvision.NightVisionRepository

class NightVisionActViewModel : ViewModel() {
    val nightVisionData = NightVisionRepository()
}
