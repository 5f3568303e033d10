/*
 * Builds a RegionExitingViewModel for a RegionExitingFragment and hands it the repository given
 * here. The SavedStateHandle from the base factory is not passed on, and any other requested class
 * is rejected.
 */
package com.module.fenvatec.event.jaltavel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.jaltavel.RegionExitingRepository

class RegionExitingViewModelFactory(
    private val repository: RegionExitingRepository,
    owner: RegionExitingFragment
) : AbstractSavedStateViewModelFactory(
    owner,
    null
) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // This is true for RegionExitingViewModel or any of its supertypes. Other classes fall
        // through to the exception.
        if (modelClass.isAssignableFrom(RegionExitingViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return RegionExitingViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
    }
}
