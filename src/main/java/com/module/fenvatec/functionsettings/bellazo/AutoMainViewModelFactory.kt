package com.module.fenvatec.functionsettings.bellazo

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.bellazo.BellaZoRepository

/**
 * Builds the fragment's view model around the repository it is given. Any other requested class
 * throws, so only BellaZoViewModel comes from here.
 */
class AutoMainViewModelFactory(
    val repository: BellaZoRepository,
    fragment: BellaZoFragment
) : AbstractSavedStateViewModelFactory(fragment, null) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        if (modelClass.isAssignableFrom(BellaZoViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BellaZoViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
    }
}
