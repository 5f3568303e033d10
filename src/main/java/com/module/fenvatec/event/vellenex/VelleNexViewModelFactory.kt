package com.module.fenvatec.event.vellenex

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.vellenex.VelleNexState

/**
 * Saved state is scoped to the fragment; the handle given to create goes unused.
 */
class VelleNexViewModelFactory(
    val repository: VelleNexState,fragment:VelleNexFragment
) : AbstractSavedStateViewModelFactory(fragment,null){

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Accepts VelleNexViewModel or any of its supertypes; any other class throws below.
        if (modelClass.isAssignableFrom(VelleNexViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return VelleNexViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
    }

}
