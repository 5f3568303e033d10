/*
 * Each call returns a new Long MutableLiveData whose value starts at 0L.
 */
package com.module.basicfunction

import androidx.lifecycle.MutableLiveData

//动态创建 LiveData
object ZeroLongLiveDataProvider : () -> Any {
    override fun invoke(): MutableLiveData<Long> {
       return MutableLiveData(0L)
    }
}
