/*
 * Creates the lullaby screen's view models with their constructor arguments: LullabiesViewModel
 * gets the repository, RecordViewModel gets the context and the record callback, and any other
 * class gets an IllegalArgumentException. The saved-state handle is not passed on.
 */
package com.module.basicfunction.lullaby

import android.content.Context
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.module.basicfunction.customrecord.widget.RecordViewModel
import app.lullaby2.LullabyRepository

class ViewModelFactory(
    private val context: Context,
    private val repository: LullabyRepository,
    owner: SavedStateRegistryOwner,
    private val recordFactory: RecordViewModel.RecordCallback?
) : AbstractSavedStateViewModelFactory(owner, null) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        val tempCls = when {
            modelClass.isAssignableFrom(LullabiesViewModel::class.java) -> LullabiesViewModel(this.repository)
            modelClass.isAssignableFrom(RecordViewModel::class.java) -> RecordViewModel(
                this.context,
                this.recordFactory!!
            )
            else -> throw IllegalArgumentException("Unknown ViewModel Class: " + modelClass.name)
        }
        return tempCls as T
    }
}
