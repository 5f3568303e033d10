package com.module.fenvatec.event.jaltavel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.jaltavel.JaltaVelRepository

class JaltaVelViewModelFactory(
    private val repository: JaltaVelRepository,
    owner: JaltaVelFragment
) : AbstractSavedStateViewModelFactory(
    owner,
    null
) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Only JaltaVelViewModel or one of its supertypes can be built here. The
        // SavedStateHandle is not passed on to the view model.
        if (modelClass.isAssignableFrom(JaltaVelViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return JaltaVelViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
    }
}
