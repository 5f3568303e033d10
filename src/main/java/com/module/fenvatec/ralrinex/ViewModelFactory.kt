/*
 * Builds the fragment's DeviceRingViewModel around a given repository, with the fragment as
 * saved-state owner and no default arguments; the SavedStateHandle is not passed on.
 */
package com.module.fenvatec.ralrinex

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ralrinex.DeviceRingRepository

class ViewModelFactory(
    val repository: DeviceRingRepository,
    fragment: DeviceRingFragment,
) : AbstractSavedStateViewModelFactory(fragment, null) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        // Any other requested class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(DeviceRingViewModel::class.java)) {
            return DeviceRingViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
    }
}
