/*
 * Holds one repository that lives as long as this view model does.
 */
package com.module.fenvatec.functionsettings.bellazo

import androidx.lifecycle.ViewModel
import app.bellazo.AutomaticMaintenanceRepository

class AutomaticMaintenanceActViewModel : ViewModel() {
    val repository = AutomaticMaintenanceRepository()
}
