/*
 * Creates ChannelRecordingViewModel around the given repository for the ViewModel provider, with
 * saved state tied to the given fragment.
 */
package com.module.fenvatec.functionsettings.channelrecording

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.fenvatec.listeners.ChannelRecordingModel

class RecordViewModelFactory(private val repository: ChannelRecordingModel, fragment: ChannelRecordingFragment) : AbstractSavedStateViewModelFactory(fragment, null) {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // isAssignableFrom also matches supertypes of ChannelRecordingViewModel, such as
        // ViewModel, and any other requested class throws.
        when {
            modelClass.isAssignableFrom(ChannelRecordingViewModel::class.java) -> {
                return ChannelRecordingViewModel(repository) as T
            }
            else -> {
                throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
            }
        }
    }
}
