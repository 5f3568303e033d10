/*
 * Each call returns a new Int MutableLiveData holding the ic_skin_ctrl_more_land_invalid drawable
 * id.
 */
package com.module.basicfunction

import androidx.lifecycle.MutableLiveData

//动态创建 LiveData
object MoreIconLiveDataProvider : () -> Any {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData(R.drawable.ic_skin_ctrl_more_land_invalid)
    }
}
