/*
 * Holds one AudioSettingsRepository for the screen and keeps it across configuration changes.
 */
package com.module.fenvatec.functionsettings.audiosettings

import androidx.lifecycle.ViewModel
import app.cytenia.AudioSettingsRepository

class AudioSettingsActViewModel : ViewModel() {
    val settings = AudioSettingsRepository()
}
