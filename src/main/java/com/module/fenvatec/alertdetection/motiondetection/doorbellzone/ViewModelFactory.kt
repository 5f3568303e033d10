/*
 * Builds the doorbell zone view model for the given fragment, passing in the repository it holds;
 * any other requested class fails.
 */
package com.module.fenvatec.alertdetection.motiondetection.doorbellzone

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import doorbell.zone.listeners.ApiRepository

class ViewModelFactory(
    private val repository: ApiRepository<*, *>,
    owner: DoorbellZoneFragment
) : AbstractSavedStateViewModelFactory(owner, null) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Passes only when the requested class is DoorbellZoneViewModel or a supertype of it, so
        // the unchecked cast below holds; otherwise it throws IllegalArgumentException.
        require(modelClass.isAssignableFrom(DoorbellZoneViewModel::class.java)) { "Unknown ViewModel Class: ${modelClass.name}" }
        return DoorbellZoneViewModel(repository) as T
    }
}
