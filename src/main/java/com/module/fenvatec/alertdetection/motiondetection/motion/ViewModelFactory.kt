/*
 * Creates MotionDetectionViewModel for a MotionDetectionFragment and gives it the same
 * MotionDetectionState the caller holds, so the model and the caller share one repository.
 */
package com.module.fenvatec.alertdetection.motiondetection.motion

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.motiondetection.MotionDetectionState

class ViewModelFactory(
    private val repository: MotionDetectionState,
    fragment: MotionDetectionFragment
) : AbstractSavedStateViewModelFactory(fragment, null) {

    @Suppress("UNCHECKED_CAST")
    public override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        // Any other class throws, and the SavedStateHandle is not passed on.
        if (modelClass.isAssignableFrom(MotionDetectionViewModel::class.java)) {
            return MotionDetectionViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
    }
}
