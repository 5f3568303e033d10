package com.module.fenvatec.functionsettings.bellazo

import androidx.lifecycle.ViewModel
import app.bellazo.BellaZoRepository

/**
 * Keeps one repository at activity scope for the fragment to share.
 */
class BellaZoActViewModel : ViewModel() {
    val repository = BellaZoRepository()
}
