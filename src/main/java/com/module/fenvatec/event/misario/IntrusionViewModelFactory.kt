/*
 * Builds IntrusionViewModel instances that share the repository given to the factory, with the
 * fragment as the saved-state owner and no default arguments.
 */
package com.module.fenvatec.event.misario

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.misario.IntrusionRepository

class IntrusionViewModelFactory(
    private val repository: IntrusionRepository,
    fragment: IntrusionFragment
) :
    AbstractSavedStateViewModelFactory(fragment, null) {
    /**
     * The key and SavedStateHandle are ignored, and each view model created gets the same
     * repository instance that this factory holds.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return when {
            // Accepts IntrusionViewModel or any of its supertypes. Any other class throws
            // IllegalArgumentException.
            modelClass.isAssignableFrom(IntrusionViewModel::class.java) -> IntrusionViewModel(
                repository
            ) as T
            else -> throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
        }
    }
}
