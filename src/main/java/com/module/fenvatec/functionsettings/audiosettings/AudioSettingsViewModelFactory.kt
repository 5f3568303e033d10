/*
 * Builds AudioSettingsViewModel around a given repository, with the fragment as saved-state owner
 * and no default arguments; the saved-state handle is not passed to the view model.
 */
package com.module.fenvatec.functionsettings.audiosettings

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.cytenia.AudioSettingsRepository

class AudioSettingsViewModelFactory(
    private val repository: AudioSettingsRepository,
    fragment: AudioSettingsFragment
) : AbstractSavedStateViewModelFactory(fragment, null) {
    public override fun <T : ViewModel> create(key: String, modelClass: Class<T>,
                                              handle: SavedStateHandle): T {
        if (modelClass.isAssignableFrom(AudioSettingsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AudioSettingsViewModel(repository) as T
        }
        // Any other requested class is rejected with an exception that names it.
        throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
    }
}
