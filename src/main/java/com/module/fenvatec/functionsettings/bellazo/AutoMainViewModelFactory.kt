package com.module.fenvatec.functionsettings.bellazo

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.bellazo.AutomaticMaintenanceRepository

/**
 * Builds the fragment's view model around the repository it is given. Any other requested class
 * throws, so only AutomaticMaintenanceViewModel comes from here.
 */
class AutoMainViewModelFactory(
    val repository: AutomaticMaintenanceRepository,
    fragment: AutomaticMaintenanceFragment
) : AbstractSavedStateViewModelFactory(fragment, null) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        if (modelClass.isAssignableFrom(AutomaticMaintenanceViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AutomaticMaintenanceViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
    }
}
