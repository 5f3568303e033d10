/*
 * Creates LineCrossingViewModel instances that all share the one repository given here, tied to
 * the fragment's saved-state registry with no default arguments. Any other requested class is
 * rejected with an exception.
 */
package com.module.fenvatec.event.linecrossingdetection

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.elbero.observers.LineCrossingRepository

class LineCrossingViewModelFactory(
    private val repository: LineCrossingRepository,
    fragment: LineCrossingFragment
) : AbstractSavedStateViewModelFactory(fragment, null) {
    override fun <T: ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // A request passes when it is for LineCrossingViewModel or one of its supertypes. The
        // SavedStateHandle is never handed to the model, so nothing is restored through it.
        if (modelClass.isAssignableFrom(LineCrossingViewModel::class.java)) {
            return LineCrossingViewModel(repository) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
        }
    }
}
