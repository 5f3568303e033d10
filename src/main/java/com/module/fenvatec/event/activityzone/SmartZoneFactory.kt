/*
 * Builds SmartZoneViewModel bound to the given SmartZoneState, using the fragment as saved-state
 * owner. Any other requested class throws IllegalArgumentException, and the SavedStateHandle is
 * not passed on.
 */
package com.module.fenvatec.event.activityzone

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.evrivo.SmartZoneState

class SmartZoneFactory(
    val repository: SmartZoneState,
    fragment: SmartZoneFragment
) : AbstractSavedStateViewModelFactory(fragment, null) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        return if (modelClass.isAssignableFrom(SmartZoneViewModel::class.java)) {
            SmartZoneViewModel(repository) as T
        } else throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
    }
}
