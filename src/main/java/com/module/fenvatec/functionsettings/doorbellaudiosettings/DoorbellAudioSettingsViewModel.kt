package com.module.fenvatec.functionsettings.doorbellaudiosettings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.lanlanex.DoorbellAudioSaveController
import app.list.items.ItemBase
import com.module.fenvatec.bean.DoorbellAudioSettingsData

/**
 * The doorbell audio settings list. A doorbell edits a copy of its bell notice settings
 * (settingsData); a base station edits its ring settings in place.
 */
class DoorbellAudioSettingsViewModel(val repository: DoorbellAudioSaveController) : ViewModel() {
    /** The doorbell's channel in the ring settings. */
    val channel = "CH1"

    var settingsData: DoorbellAudioSettingsData? = null

    val itemList = ArrayList<ItemBase<*>>()
    val itemsLiveData = MutableLiveData<List<ItemBase<*>>>()

    /** Whether the edits differ from the loaded settings; false while nothing is loaded. */
    fun hasChanges(): Boolean = if (repository.isDoorbell) {
        val loaded = repository.doorbellViewModel.settings
        settingsData != null && loaded != null && settingsData != loaded
    } else {
        val ring = repository.ringViewModel
        ring.ringSettings != null && ring.savedRingSettings != null && ring.ringSettings != ring.savedRingSettings
    }

    fun saveSettings() {
        if (repository.isDoorbell) {
            settingsData?.let { repository.doorbellViewModel.settings = it.copy() }
        }
        repository.submit()
    }

    fun save() = saveSettings()

    override fun onCleared() {
        super.onCleared()
        repository.doorbellViewModel.loadDisposable?.dispose()
        repository.ringViewModel.loadDisposable?.dispose()
    }
}
