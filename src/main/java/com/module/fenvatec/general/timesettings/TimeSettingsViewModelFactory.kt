/*
 * Builds TimeSettingsViewModel around a given repository, with the fragment as the saved-state
 * owner and no default arguments. The SavedStateHandle it receives is not passed on to the view
 * model.
 */
package com.module.fenvatec.general.timesettings

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.timesettings.TimeSettingsRepository

class TimeSettingsViewModelFactory(
    private val repository: TimeSettingsRepository,
    fragment: TimeSettingsFragment
): AbstractSavedStateViewModelFactory(fragment, null) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Throws IllegalArgumentException for any class that TimeSettingsViewModel cannot be
        // assigned to.
        require(modelClass.isAssignableFrom(TimeSettingsViewModel::class.java)){
            "Unknown ViewModel Class: ${modelClass.name}"
        }
        // The unchecked cast holds because of the require check above.
        return TimeSettingsViewModel(
            repository
        ) as T
    }
}
