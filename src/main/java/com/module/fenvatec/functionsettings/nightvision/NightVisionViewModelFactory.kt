/*
 * Creates NightVisionViewModel with the given repository for the fragment's saved-state owner; any
 * other requested class throws IllegalArgumentException.
 */
package com.module.fenvatec.functionsettings.nightvision

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.nightvision.NightVisionRepository

class NightVisionViewModelFactory(
    private val repository: NightVisionRepository,
    context: NightVisionFragment
) : AbstractSavedStateViewModelFactory(context, null) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Also true when a supertype such as ViewModel itself is requested.
        if (modelClass.isAssignableFrom(NightVisionViewModel::class.java)) {
            return NightVisionViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
    }

}
