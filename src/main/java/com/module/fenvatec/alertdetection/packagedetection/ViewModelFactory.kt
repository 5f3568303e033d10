/*
 * Creates PackageDetectionViewModel bound to the given PackageDetectionState, using the fragment
 * as saved-state owner with no default arguments. Any other requested class throws
 * IllegalArgumentException, and the SavedStateHandle is not passed on.
 */
package com.module.fenvatec.alertdetection.packagedetection

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.dranelix.PackageDetectionState

class ViewModelFactory(private val repository: PackageDetectionState,
                       activity: PackageDetectionFragment
) :
    AbstractSavedStateViewModelFactory(activity, null) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        if (modelClass.isAssignableFrom(PackageDetectionViewModel::class.java)) {
            return PackageDetectionViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
    }
}
