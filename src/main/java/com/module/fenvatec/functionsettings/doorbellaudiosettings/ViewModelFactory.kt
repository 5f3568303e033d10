package com.module.fenvatec.functionsettings.doorbellaudiosettings

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.lanlanex.LanlaNexSaveController

/**
 * Builds LanlaNexSettingsViewModel with the given repository; the saved-state handle is not
 * passed on.
 */
internal class ViewModelFactory(
    private val repository: LanlaNexSaveController,
    owner: LanlaNexSettingsFragment
) : AbstractSavedStateViewModelFactory(owner, null) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        if (modelClass.isAssignableFrom(LanlaNexSettingsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LanlaNexSettingsViewModel(repository) as T
        }
        // Any other ViewModel class is rejected, not built with defaults.
        throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
    }
}
