package com.module.fenvatec.event.zaltarix

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import app.zaltarix.observers.ZaltaRixRepository

class ZaltaRixViewModelFactory(
    private val repository: ZaltaRixRepository, owner: ZaltaRixFragment
) : AbstractSavedStateViewModelFactory(owner, null) {

    override fun <T : ViewModel> create(
        key: String, modelClass: Class<T>, handle: SavedStateHandle
    ): T {
        // Builds only ZaltaRixViewModel, passing the shared repository. The key and
        // SavedStateHandle are not used. Any other class throws IllegalArgumentException.
        if (ZaltaRixViewModel::class.java.isAssignableFrom(modelClass)) {
            return ZaltaRixViewModel(repository) as T

        } else {
            throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
        }
    }

}
