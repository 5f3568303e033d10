/*
 * Holds whether Wi-Fi is enabled for the Wi-Fi screen, starting false.
 */
package com.module.fenvatec.functionsettings.wifi

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WifiSettingViewModel : ViewModel() {
    val wifiEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
}
