/*
 * Each call yields a fresh MutableLiveData of Any with no value until set.
 */
package com.module.basicfunction

import androidx.lifecycle.MutableLiveData

//动态创建 LiveData
object BufferLiveDataProvider : () -> Any {
    override fun invoke(): MutableLiveData<Any> {
        return MutableLiveData<Any>()
    }
}
