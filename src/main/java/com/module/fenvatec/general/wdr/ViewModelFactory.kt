/*
 * Builds the fragment-scoped WdrViewModel around a repository supplied by the caller, so the
 * fragment and its host activity can share one repository instance.
 */
package com.module.fenvatec.general.wdr

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.wdr.WdrRepository

class ViewModelFactory(private val repository: WdrRepository, owner: WdrFragment) : AbstractSavedStateViewModelFactory(owner, null) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Any class other than WdrViewModel or one of its supertypes ends in
        // IllegalArgumentException, and the SavedStateHandle is never used.
        if (modelClass.isAssignableFrom(WdrViewModel::class.java)) {
            // Cast is safe here because we're checking assignability
            @Suppress("UNCHECKED_CAST")
            return WdrViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
    }
}
