/*
 * Keeps a single RecordingRepository for as long as this ViewModel lives.
 */
package com.module.fenvatec.functionsettings.continuousrecording

import androidx.lifecycle.ViewModel
import recording.RecordingRepository

class RecordingActViewModel : ViewModel() {

    val repository = RecordingRepository()
}
