package com.module.fenvatec.functionsettings.bellazo

import app.bellazo.BellaZoRepository
import com.module.fenvatec.bean.BellaZoData

// The names this screen uses for the shared bell settings state.

/** The settings being edited and the copy last loaded or saved. */
val BellaZoRepository.data: BellaZoData? get() = currentData
val BellaZoRepository.dataSnapshot: BellaZoData? get() = savedData

/** The device id, which the activity keeps in errorMessage. */
val BellaZoRepository.did: String get() = errorMessage

fun BellaZoData.setTime(time: Int) { this.time = time }
