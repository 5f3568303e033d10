/*
 * Supplies the activity-zone view model with the MotionState it needs, tied to the given
 * fragment's saved state with no default arguments. Any other class raises
 * IllegalArgumentException, and the SavedStateHandle is not used.
 */
package com.module.fenvatec.alertdetection.motiondetection.activityzone

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import motiondetection.activityzone.MotionState

class ViewModelFactory(
    private val repository: MotionState,
    activityZoneFragment: ActivityZoneFragment,
) :
    AbstractSavedStateViewModelFactory(activityZoneFragment, null) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return if (modelClass.isAssignableFrom(ActivityZoneViewModel::class.java)) {
            ActivityZoneViewModel(repository) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
        }
    }
}
