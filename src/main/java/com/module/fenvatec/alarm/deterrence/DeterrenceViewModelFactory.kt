/*
 * Creates the deterrence view models for a fragment's saved-state owner and hands each one the
 * same repository. The schedule view model also gets the context, and any other class throws
 * IllegalArgumentException.
 */
package com.module.fenvatec.alarm.deterrence

import android.content.Context
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.fenvatec.callbacks.DeterrenceRepository
import com.module.base.BaseFragment

class DeterrenceViewModelFactory(private val context: Context, repo: DeterrenceRepository, fragment: BaseFragment) : AbstractSavedStateViewModelFactory(fragment, null) {
    private val repository = repo

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // isAssignableFrom also matches supertypes, so a request for ViewModel itself yields a
        // DeterrenceViewModel.
        return if (modelClass.isAssignableFrom(DeterrenceViewModel::class.java)) {
            DeterrenceViewModel(repository) as T
        } else if (modelClass.isAssignableFrom(DeterrenceScheduleViewModel::class.java)) {
            DeterrenceScheduleViewModel(context, repository) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
        }
    }
}
