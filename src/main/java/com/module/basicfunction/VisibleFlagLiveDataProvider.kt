/*
 * Each call returns a new Boolean MutableLiveData starting at false, never shared.
 */
package com.module.basicfunction

import androidx.lifecycle.MutableLiveData

//动态创建 LiveData
object VisibleFlagLiveDataProvider : () -> Any {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData(false)
    }
}
