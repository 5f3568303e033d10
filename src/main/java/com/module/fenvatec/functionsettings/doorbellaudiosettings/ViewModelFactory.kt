/*
 * Builds DoorbellAudioSettingsViewModel from a DoorbellAudioSaveController for a
 * DoorbellAudioSettingsFragment owner, and gives the saved-state base factory no default
 * arguments. The SavedStateHandle is not passed to the view model, and any other requested class
 * throws IllegalArgumentException.
 */
package com.module.fenvatec.functionsettings.doorbellaudiosettings

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.lanlanex.DoorbellAudioSaveController

internal class ViewModelFactory(
    private val repository: DoorbellAudioSaveController,
    owner: DoorbellAudioSettingsFragment
) : AbstractSavedStateViewModelFactory(owner, null) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        if (modelClass.isAssignableFrom(DoorbellAudioSettingsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DoorbellAudioSettingsViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
    }
}
