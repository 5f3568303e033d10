/*
 * Holds a single DeviceRingRepository that lasts as long as this ViewModel does.
 */
package com.module.fenvatec.ralrinex

import androidx.lifecycle.ViewModel
import app.ralrinex.DeviceRingRepository

class DeviceRingActViewModel : ViewModel() {

    val ringState = DeviceRingRepository()
}
