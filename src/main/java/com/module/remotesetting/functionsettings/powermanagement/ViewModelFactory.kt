/*
 * Saved-state ViewModel factory tied to the given fragment's saved-state registry with no default
 * arguments. It builds PowerManageViewModel from the supplied PowerModeState.
 */
package com.module.remotesetting.functionsettings.powermanagement

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.fenvatec.powermanage.PowerModeState
import com.module.fenvatec.functionsettings.powermanagement.PowerManageFragment
import com.module.fenvatec.functionsettings.powermanagement.PowerManageViewModel

class ViewModelFactory(private val repository: PowerModeState, fragment: PowerManageFragment) :
    AbstractSavedStateViewModelFactory(fragment, null) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // isAssignableFrom also accepts a request for any supertype of PowerManageViewModel; the
        // cast to T is unchecked.
        if (modelClass.isAssignableFrom(PowerManageViewModel::class.java)) {
            return PowerManageViewModel(repository) as T
        }
        // Any class that PowerManageViewModel cannot satisfy fails here with its class name in the
        // message.
        throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
    }
}
