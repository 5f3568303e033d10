package com.module.fenvatec.functionsettings.bellazo

import app.bellazo.AutomaticMaintenanceRepository
import com.module.fenvatec.bean.AutomaticMaintenanceData

// The names this screen uses for the shared bell settings state.

/** The settings being edited and the copy last loaded or saved. */
val AutomaticMaintenanceRepository.data: AutomaticMaintenanceData? get() = currentData
val AutomaticMaintenanceRepository.dataSnapshot: AutomaticMaintenanceData? get() = savedData

/** The device id, which the activity keeps in errorMessage. */
val AutomaticMaintenanceRepository.did: String get() = errorMessage

fun AutomaticMaintenanceData.setTime(time: Int) { this.time = time }
