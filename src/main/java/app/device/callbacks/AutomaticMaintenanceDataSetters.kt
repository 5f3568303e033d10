package app.device.callbacks

import com.module.fenvatec.bean.AutomaticMaintenanceData

/** Turns the auto-maintenance switch of the loaded settings on or off. */
fun AutomaticMaintenanceData.setSwitch(on: Boolean) { switch = on }
