/*
 * Builds SubPageViewModel around a given repository, so the fragment-scoped view model shares it.
 * Saved state is tied to the fragment, with no default arguments.
 */
package com.module.fenvatec.subpage

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import belrerix.SubPageViewModel as SubPageRepository

class ViewModelFactory(private val repository: SubPageRepository,
    owner: SubPageFragment
) : AbstractSavedStateViewModelFactory(owner, null) {
    /**
     * Any other requested class throws IllegalArgumentException naming that class.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle) =
        if (modelClass.isAssignableFrom(SubPageViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            SubPageViewModel(
                repository
            ) as T
        } else throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
}
