/*
 * Holds a PedVehicleRepository created with the view model and a PreviewParams config that stays
 * null until assigned.
 */
package com.module.fenvatec.event.zaltarix

import androidx.lifecycle.ViewModel
import app.zaltarix.observers.PedVehicleRepository
import quavolix.PreviewParams

class PedVehicleActViewModel : ViewModel() {
    val setting: PedVehicleRepository = PedVehicleRepository()
    var config: PreviewParams? = null
}
