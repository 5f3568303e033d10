/*
 * Returns a new MutableLiveData of Any per call, with a null starting value.
 */
package com.module.basicfunction

import androidx.lifecycle.MutableLiveData

//动态创建 LiveData
object CacheLiveDataProvider : () -> Any {
    override fun invoke(): MutableLiveData<Any> {
        return MutableLiveData<Any>()
    }
}
