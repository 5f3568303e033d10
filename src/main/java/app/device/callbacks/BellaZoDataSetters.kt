package app.device.callbacks

import com.module.fenvatec.bean.BellaZoData

/** Turns the auto-maintenance switch of the loaded settings on or off. */
fun BellaZoData.setSwitch(on: Boolean) { switch = on }
