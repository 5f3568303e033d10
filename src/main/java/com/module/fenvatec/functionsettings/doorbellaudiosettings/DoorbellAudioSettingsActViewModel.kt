package com.module.fenvatec.functionsettings.doorbellaudiosettings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bean.Event
import app.lanlanex.DoorbellAudioSaveController

class DoorbellAudioSettingsActViewModel : ViewModel() {

    /**
     * Kept in the ViewModel so the controller and its state survive configuration changes.
     */
    val audioSettings = DoorbellAudioSaveController()

    val resultEvent = MutableLiveData(Event(0))

    /** The same LiveData as resultEvent: the ringtone page posts the tab to go back to. */
    val ringtoneEvent = resultEvent

    var selectedOption = 1

    // Names the ringtone list's click handler uses: the settings controller and the chosen mode.
    val ringRepo: DoorbellAudioSaveController get() = audioSettings
    val type: Int get() = selectedOption
}
