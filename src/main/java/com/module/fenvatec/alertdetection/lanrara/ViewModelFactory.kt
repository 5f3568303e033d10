/*
 * Creates SoundDetectionViewModel with the repository passed in, registered against the fragment's
 * saved-state owner with no default arguments. The SavedStateHandle is not used.
 */
package com.module.fenvatec.alertdetection.lanrara

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.lanrara.ui.SoundDetectionRepository

/**
 * 继承系统的扩展方法以支持将参数传递给ViewModel。
 */
class ViewModelFactory(private val repository: SoundDetectionRepository,
                            fragment: SoundDetectionFragment) : AbstractSavedStateViewModelFactory(fragment, null) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself. Any unrelated class
        // throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(SoundDetectionViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SoundDetectionViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
    }

}
