package com.module.fenvatec.alertdetection.packagedetection

import androidx.lifecycle.ViewModel
import app.dranelix.PackageDetectionState
import quavolix.PreviewParams

/**
 * Activity-scoped, so the fragment reads this same state and preview data.
 */
class PackageDetectionActViewModel : ViewModel() {

    // Shared with the Activity
    val state = PackageDetectionState()

    // Full preview data received by the Activity
    var previewData: PreviewParams? = null
}
