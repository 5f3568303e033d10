package com.module.fenvatec.event.zaltarix

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import app.zaltarix.observers.PedVehicleRepository

class PedVehicleViewModelFactory(
    private val repository: PedVehicleRepository, owner: PedVehicleFragment
) : AbstractSavedStateViewModelFactory(owner, null) {

    override fun <T : ViewModel> create(
        key: String, modelClass: Class<T>, handle: SavedStateHandle
    ): T {
        // Builds only PedVehicleViewModel, passing the shared repository. The key and
        // SavedStateHandle are not used. Any other class throws IllegalArgumentException.
        if (PedVehicleViewModel::class.java.isAssignableFrom(modelClass)) {
            return PedVehicleViewModel(repository) as T

        } else {
            throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
        }
    }

}
