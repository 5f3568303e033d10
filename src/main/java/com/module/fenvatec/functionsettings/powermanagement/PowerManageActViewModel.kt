/*
 * Keeps power-management state for PowerManageActivity across configuration changes.
 */
package com.module.fenvatec.functionsettings.powermanagement

import androidx.lifecycle.ViewModel
import app.fenvatec.powermanage.PowerModeState

class PowerManageActViewModel : ViewModel(){
    val powerState: PowerModeState = PowerModeState()
    var skipPowerMode: Boolean = false

}
