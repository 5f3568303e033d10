/*
 * Creates PrivacyZoneViewModel around the given repository, tied to the fragment's saved-state
 * registry with no default arguments. The handle is not used.
 */
package com.module.fenvatec.general.quavolix

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import quavolix.PrivacyZoneRepository

class ViewModelFactory(private val repository: PrivacyZoneRepository, fragment: PrivacyZoneFragment)
    : AbstractSavedStateViewModelFactory(fragment, null) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // isAssignableFrom also accepts a supertype such as ViewModel; any other class throws.
        if (modelClass.isAssignableFrom(PrivacyZoneViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PrivacyZoneViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class: " + modelClass.name)
    }

}
