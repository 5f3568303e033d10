package com.module.nvr.setting

import app.fenvatec.delete.RemoteSettingRepository
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Settings of an NVR and its channels: the device repository built from did and cloudId. Its
 * pageNames are the channels that have a firmware upgrade.
 */
class NvrSettingsRepository(did: String, cloudId: String) : RemoteSettingRepository(did, cloudId) {

    val logTag get() = tag

    /** The settings request in flight; the view model disposes it when cleared. */
    var disposable: Disposable?
        get() = listener
        set(value) {
            listener = value
        }

    /** Only the device's own account (not a shared copy) may change its settings. */
    fun hasPermission() = isMissing
}
