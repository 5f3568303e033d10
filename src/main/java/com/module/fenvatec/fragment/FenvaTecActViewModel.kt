package com.module.fenvatec.fragment

import androidx.lifecycle.ViewModel
import quavolix.PreviewParams
import app.fenvatec.delete.FenvaTecRepository

open class FenvaTecActViewModel : ViewModel() {

    val previewParams: PreviewParams = PreviewParams()
    /** The channel the settings are for (the preview's channel). */
    var channel: String
        get() = previewParams.channel
        set(value) { previewParams.channel = value }
    val disposables: PreviewParams
        get() = previewParams

    /**
     * This must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: FenvaTecRepository
    val currentDeviceInfo: FenvaTecRepository get() = repository
}
