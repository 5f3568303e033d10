/*
 * Each call builds a separate MutableLiveData preset to
 * R.drawable.ic_skin_ctrl_alarm_land_invalid, typed Int? so it may later hold null.
 */
package com.module.basicfunction

import androidx.lifecycle.MutableLiveData

internal object AlarmLandInvalidLiveData: Function0<MutableLiveData<Int?>> {
    override fun invoke() = MutableLiveData<Int?>(R.drawable.ic_skin_ctrl_alarm_land_invalid)
}
