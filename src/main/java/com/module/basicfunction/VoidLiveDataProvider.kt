/*
 * Each call returns a new MutableLiveData whose value stays null until set.
 */
package com.module.basicfunction

import androidx.lifecycle.MutableLiveData

//动态创建 LiveData
object VoidLiveDataProvider : () -> Any {
    override fun invoke(): MutableLiveData<Any> {
        return MutableLiveData<Any>()
    }
}
