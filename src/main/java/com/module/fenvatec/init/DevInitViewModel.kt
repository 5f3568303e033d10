package com.module.fenvatec.init

import androidx.lifecycle.ViewModel

class DevInitViewModel : ViewModel() {
    var serialNumber: String? = null
    var deviceName: String? = null
    /**
     * Must be assigned before first read, otherwise access throws.
     */
    lateinit var did: String
    var deviceId: String = ""
    var deviceType: String = ""
    /** The route the setup was opened from, e.g. "/init/device/scan/". */
    var initDeviceFrom: String = ""
}
