/*
 * Builds the panorama view model with the application and device id it needs, registered against
 * the fragment's saved-state registry with no default arguments.
 */
package com.module.basicfunction.panorama.ui

import android.app.Application
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

@Suppress("UNCHECKED_CAST")
class ViewModelFactory(
    val application: Application,
    val did: String, fragment: PanoramaFragment // SavedStateRegistryOwner，可以通过fragment获取，这里直接传入了
) : AbstractSavedStateViewModelFactory(fragment, null) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Any requested class that PanoramaViewModel cannot be assigned to fails with an
        // IllegalArgumentException naming that class.
        require(modelClass.isAssignableFrom(PanoramaViewModel::class.java)) {
            "Unknown ViewModel Class: ${modelClass.name}"
        }
        return PanoramaViewModel(application, did) as T
    }
}
