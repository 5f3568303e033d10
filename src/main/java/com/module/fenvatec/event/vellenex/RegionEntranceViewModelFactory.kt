/*
 * Builds RegionEntranceViewModel from a supplied RegionEntranceState, bound to the fragment's
 * saved-state registry.
 */
package com.module.fenvatec.event.vellenex

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.vellenex.RegionEntranceState

class RegionEntranceViewModelFactory(
    val repository: RegionEntranceState,fragment:RegionEntranceFragment
) : AbstractSavedStateViewModelFactory(fragment,null){

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // A request for RegionEntranceViewModel or any supertype of it succeeds; any other class
        // reaches the exception.
        if (modelClass.isAssignableFrom(RegionEntranceViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return RegionEntranceViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
    }

}
