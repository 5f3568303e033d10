/*
 * Creates the DeviceListViewModel for a DeviceListFragment's saved-state scope. It passes on the
 * stored context and the fragment as owner, and throws for any other requested class.
 */
package com.module.device.devicelist

import android.content.Context

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class DeviceListViewModelFactory(val context: Context, owner: DeviceListFragment) :
    AbstractSavedStateViewModelFactory(owner, null) {
    private val savedStateOwner: SavedStateRegistryOwner = owner
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // isAssignableFrom means that asking for a supertype of DeviceListViewModel also matches.
        if (modelClass.isAssignableFrom(DeviceListViewModel::class.java)) {
            // The handle supplied by the base factory is not passed on. The model gets the
            // fragment as its saved-state owner instead.
            return DeviceListViewModel(context, savedStateOwner) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
    }
}
