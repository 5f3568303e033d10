/*
 * Creates WaterMarkViewModel with a repository handed in by the caller, because its constructor
 * needs one. The factory is a saved-state factory tied to the fragment with no default arguments,
 * and the SavedStateHandle is not passed on.
 */
package com.module.fenvatec.general.watermark

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import watermark.lambdas.WaterMarkRepository

class ViewModelFactory(
    private val repository: WaterMarkRepository,
    fragment: WaterMarkFragment
) : AbstractSavedStateViewModelFactory(fragment, null) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // isAssignableFrom accepts a request for WaterMarkViewModel or for any of its supertypes.
        // Every other class throws.
        return if (modelClass.isAssignableFrom(WaterMarkViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            WaterMarkViewModel(repository) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
        }
    }
}
