/*
 * Each call builds a separate MutableLiveData preset to R.drawable.ic_sdcard_alarm, nullable.
 */
package com.module.basicfunction

import androidx.lifecycle.MutableLiveData

internal object SdcardAlarmLiveData: Function0<MutableLiveData<Int?>> {
    override fun invoke() = MutableLiveData<Int?>(R.drawable.ic_sdcard_alarm)
}
