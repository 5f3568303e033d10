/*
 * Holds one SoundDetectionRepository that outlives configuration changes of the owning activity.
 */
package com.module.fenvatec.alertdetection.lanrara

import androidx.lifecycle.ViewModel
import app.lanrara.ui.SoundDetectionRepository

// Activity 级别的 ViewModel
class SoundDetectionActViewModel : ViewModel() {

    val state = SoundDetectionRepository()
}
