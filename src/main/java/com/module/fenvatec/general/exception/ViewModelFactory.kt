/*
 * Creates ExceptionViewModel around the given repository for a saved-state owner and rejects any
 * other view model class.
 */
package com.module.fenvatec.general.exception

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.norverio.ExceptionRepository

class ViewModelFactory(
    private val repository: ExceptionRepository,
    owner: ExceptionFragment,
) : AbstractSavedStateViewModelFactory(owner, null) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The saved-state handle is not passed on, so the view model keeps no state across process
        // death.
        if (modelClass.isAssignableFrom(ExceptionViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ExceptionViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
    }

}
