/*
 * Lets the ViewModel provider create RecordingViewModel or RecordingScheduleViewModel, giving both
 * the same RecordingRepository, with saved state tied to the given fragment.
 */
package com.module.fenvatec.functionsettings.continuousrecording

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.module.base.BaseFragment
import recording.RecordingRepository

class RecordViewModelFactory(private val repository: RecordingRepository, fragment: BaseFragment) : AbstractSavedStateViewModelFactory(fragment, null) {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The branches are checked in order, so a request for a shared supertype such as ViewModel
        // gets RecordingViewModel. Any class that neither branch matches throws.
        when {
            modelClass.isAssignableFrom(RecordingViewModel::class.java) -> {
                return RecordingViewModel(repository) as T
            }
            modelClass.isAssignableFrom(RecordingScheduleViewModel::class.java) -> {
                return RecordingScheduleViewModel(repository) as T
            }
            else -> {
                throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
            }
        }
    }
}
