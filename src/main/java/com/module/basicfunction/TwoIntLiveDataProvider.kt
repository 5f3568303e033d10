/*
 * Each call returns a new Int MutableLiveData whose value starts at 2.
 */
package com.module.basicfunction

import androidx.lifecycle.MutableLiveData

//动态创建 LiveData
object TwoIntLiveDataProvider : () -> Any {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData(2)
    }
}
