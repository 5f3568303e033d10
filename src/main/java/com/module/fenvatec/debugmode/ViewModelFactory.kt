/*
 * Builds the debug screen's view model around a given repository, so the fragment's view model
 * uses the repository that the fragment passes in.
 */
package com.module.fenvatec.debugmode

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import devicedebug.callbacks.DeviceDebugRepository

class ViewModelFactory(
    val repository: DeviceDebugRepository,
    fragment: DeviceDebugFragment,
) : AbstractSavedStateViewModelFactory(fragment, null) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel::class yields a
        // DeviceDebugViewModel, while any unrelated class throws.
        if (modelClass.isAssignableFrom(DeviceDebugViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DeviceDebugViewModel(repository) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
        }
    }
}
