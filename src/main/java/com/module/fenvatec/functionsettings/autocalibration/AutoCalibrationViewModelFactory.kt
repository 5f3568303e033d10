/*
 * Builds AutoCalibrationViewModel around a given repository. It uses the fragment as saved-state
 * owner with no default arguments, and it does not pass the saved-state handle on.
 */
package com.module.fenvatec.functionsettings.autocalibration

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import jd.PreviewRepository

@Suppress("UNCHECKED_CAST")
class AutoCalibrationViewModelFactory(
    private val repository: PreviewRepository,
    owner: AutoCalibrationFragment
) : AbstractSavedStateViewModelFactory(owner, null) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        with(modelClass) {
            if (isAssignableFrom(AutoCalibrationViewModel::class.java)) {
                return AutoCalibrationViewModel(repository) as T
            }
            // A request for any other class, such as an unrelated view model, fails immediately
            // with IllegalArgumentException.
            throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
        }
    }

}
