package com.module.fenvatec.event.linecrossingdetection

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.elbero.observers.ElbeRoRepository

class ElbeRoViewModelFactory(
    private val repository: ElbeRoRepository,
    fragment: ElbeRoFragment
) : AbstractSavedStateViewModelFactory(fragment, null) {
    override fun <T: ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Matches ElbeRoViewModel or any supertype of it. The saved-state handle is never
        // passed on, so nothing is restored from it.
        if (modelClass.isAssignableFrom(ElbeRoViewModel::class.java)) {
            return ElbeRoViewModel(repository) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
        }
    }
}
