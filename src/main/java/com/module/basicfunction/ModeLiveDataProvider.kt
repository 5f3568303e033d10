/*
 * Each call returns a new Int MutableLiveData holding the ic_skin_ctrl_baby_mode_land_invalid
 * drawable id.
 */
package com.module.basicfunction

import androidx.lifecycle.MutableLiveData

//动态创建 LiveData
object ModeLiveDataProvider : () -> Any {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData(R.drawable.ic_skin_ctrl_baby_mode_land_invalid)
    }
}
