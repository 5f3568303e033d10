/*
 * Creates a RemoteSettingViewModel for a RemoteSettingFragment owner and gives it the repository
 * this factory holds. The SavedStateHandle is not used, and no default arguments are passed to the
 * base factory.
 */
package com.module.fenvatec.fragment

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.fenvatec.delete.RemoteSettingRepository
import com.module.remotesetting.fragment.RemoteSettingFragment

open class ViewModelFactory constructor(val repository: RemoteSettingRepository, owner: RemoteSettingFragment) :
    AbstractSavedStateViewModelFactory(owner, null) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // This is true for RemoteSettingViewModel or any supertype of it. Other classes fall
        // through to the exception.
        if (modelClass.isAssignableFrom(RemoteSettingViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return RemoteSettingViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
    }
}
