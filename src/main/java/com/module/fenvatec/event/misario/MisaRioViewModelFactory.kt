package com.module.fenvatec.event.misario

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.misario.MisaRioRepository

class MisaRioViewModelFactory(
    private val repository: MisaRioRepository,
    fragment: MisaRioFragment
) :
    AbstractSavedStateViewModelFactory(fragment, null) {
    /**
     * The SavedStateHandle is not passed on. Every ViewModel this factory creates shares the one
     * repository.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return when {
            // Accepts MisaRioViewModel or any of its supertypes. Any other class throws
            // IllegalArgumentException.
            modelClass.isAssignableFrom(MisaRioViewModel::class.java) -> MisaRioViewModel(
                repository
            ) as T
            else -> throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
        }
    }
}
