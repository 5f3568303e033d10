/*
 * Holds one DeviceDebugRepository per activity; as a ViewModel, it survives configuration changes.
 */
package com.module.fenvatec.debugmode

import androidx.lifecycle.ViewModel
import devicedebug.callbacks.DeviceDebugRepository

class DeviceDebugActViewModel : ViewModel() {
    val repository = DeviceDebugRepository()
}
