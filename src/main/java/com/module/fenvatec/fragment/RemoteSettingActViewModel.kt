package com.module.fenvatec.fragment

import androidx.lifecycle.ViewModel
import quavolix.PreviewParams
import app.fenvatec.delete.RemoteSettingRepository

open class RemoteSettingActViewModel : ViewModel() {

    val previewParams: PreviewParams = PreviewParams()
    /** The channel the route named ("" for a camera's own settings); the preview keeps its own. */
    var channel: String = ""
    val disposables: PreviewParams
        get() = previewParams

    /**
     * This must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: RemoteSettingRepository
    val currentDeviceInfo: RemoteSettingRepository get() = repository
}
