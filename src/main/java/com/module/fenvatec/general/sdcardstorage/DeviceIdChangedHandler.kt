/*
 * Reloads the storage status on each event, provided the view model's device id is non-empty.
 */
package com.module.fenvatec.general.sdcardstorage

class DeviceIdChangedHandler(private val fragment: SDCardStorageFragment) : (String) -> Unit {

    override fun invoke(p1: String) {
        if (fragment.viewModel.did.isNotEmpty()) {
            fragment.loadStorageStatus()
        }
    }

}
