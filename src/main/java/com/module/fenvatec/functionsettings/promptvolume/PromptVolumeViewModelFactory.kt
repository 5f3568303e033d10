/*
 * Builds the prompt volume screen's view model through the saved-state factory. Every
 * PromptVolumeViewModel it makes gets the repository given to the factory, and the saved-state
 * handle is not passed on.
 */
package com.module.fenvatec.functionsettings.promptvolume

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.prompt.PromptVolumeState

/**
 * 提示音量
 */
class PromptVolumeViewModelFactory(private val repository: PromptVolumeState, owner: PromptVolumeFragment) : AbstractSavedStateViewModelFactory(
    owner, null
) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        if (modelClass.isAssignableFrom(PromptVolumeViewModel::class.java)) {
            return PromptVolumeViewModel(repository) as T
        }
        // Any other requested class fails here instead of being built.
        throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
    }
}
