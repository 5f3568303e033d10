package com.module.fenvatec.fragment

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.fenvatec.delete.FenvaTecRepository
import com.module.remotesetting.fragment.FenvaTecFragment

open class ViewModelFactory constructor(val repository: FenvaTecRepository, owner: FenvaTecFragment) :
    AbstractSavedStateViewModelFactory(owner, null) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Only FenvaTecViewModel or one of its supertypes can be built. Each instance gets
        // the repository passed to this factory.
        if (modelClass.isAssignableFrom(FenvaTecViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return FenvaTecViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
    }
}
