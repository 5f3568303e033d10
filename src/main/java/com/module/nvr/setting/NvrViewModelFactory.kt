/*
 * Builds NvrSettingsViewModel from the repository it was given and throws IllegalArgumentException
 * for any other requested class; key and handle are not used. The fragment passes
 * actViewModel.repository, so that repository must be an NvrSettingsRepository.
 */
package com.module.nvr.setting

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.module.fenvatec.fragment.ViewModelFactory
import app.fenvatec.delete.RemoteSettingRepository

class NvrViewModelFactory(
    repository: RemoteSettingRepository,
    fragment: NvrSettingsFragment
) : ViewModelFactory(repository, fragment) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        with(modelClass) {
            // Matches NvrSettingsViewModel or any of its supertypes.
            if (isAssignableFrom(NvrSettingsViewModel::class.java)) {
                // Throws ClassCastException if the repository is not an NvrSettingsRepository.
                return NvrSettingsViewModel(repository as NvrSettingsRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
        }
    }
}
