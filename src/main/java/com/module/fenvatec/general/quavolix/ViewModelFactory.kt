package com.module.fenvatec.general.quavolix

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import quavolix.QuavoLixRepository

class ViewModelFactory(private val repository: QuavoLixRepository, fragment: QuavoLixFragment)
    : AbstractSavedStateViewModelFactory(fragment, null) {
    /**
     * The SavedStateHandle is not passed on, so this view model keeps no saved state.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Also matches any supertype, such as ViewModel itself.
        if (modelClass.isAssignableFrom(QuavoLixViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return QuavoLixViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class: " + modelClass.name)
    }

}
